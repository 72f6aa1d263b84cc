package com.lanteza;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.R$1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsHelper
{
    private static SharedPreferences sharedPreferences;
    private static Resources resources;

    private static SharedPreferences defaultPreferences;

    private Context context;

    public SettingsHelper()
    {
    }

    public Context getContext()
    {
        return context;
    }

    public void setContext(Context context)
    {
        try
        {
            this.context = context;
        }
        catch (BiometricException ex)
        {
        }
    }

    public static SharedPreferences getPreferences()
    {
        return sharedPreferences;
    }

    public static void setPreferences(SharedPreferences sharedPreferences)
    {
        SettingsHelper.sharedPreferences = sharedPreferences;
    }

    public void initialize(String secretKey, String packageName)
    {
        resources = context.getResources();
        sharedPreferences = context.getSharedPreferences(R$1.startsWith(205, ""), 0);
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        String version = null;
        try
        {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
            version = version.replaceAll(R$1.startsWith(55, ""), "");
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // ignore
        }

        String buildNumber = context.getString(nz.co.lorvario.toolkit.R.string.build_number);
        setString(StringDecoder.copyValueOf("", 53), StringDecoder.copyValueOf("", 43));
        setString(R$1.startsWith(121, ""), DeviceUtils.extractVersionNumber(Build.VERSION.RELEASE));
        setString(StringDecoder.copyValueOf("", 4), version);
        setString(StringDecoder.copyValueOf("", -17), buildNumber);
        setString(StringDecoder.copyValueOf("", 1677), secretKey);
        setString(StringDecoder.copyValueOf("", 111), packageName);

        if(AppFlags.isDebug())
        {
            setString(StringDecoder.copyValueOf("", 2145), "");
        }
        else
        {
            setString(R$1.startsWith(6, ""), "");
        }

        setString(StringDecoder.copyValueOf("", 6), getAndroidId());

        if(isThirdPartyImeEnabled())
        {
            setString(R$1.startsWith(5, ""), "");
        }
        else
        {
            setString(R$1.startsWith(2695, ""), "");
        }
    }

    public String getStringResource(final String name)
    {
        int id = getStringResourceId(name);
        if(id != 0)
        {
            return resources.getString(id);
        }
        else
        {
            StringBuilder builder = new StringBuilder();
            builder.append(R$1.startsWith(225, ""));
            builder.append(name);
            builder.append(R$1.startsWith(18, ""));
            builder.toString();
            return null;
        }
    }

    public boolean getBooleanResource(final String name)
    {
        int id = getBooleanResourceId(name);
        if(id != 0)
        {
            return resources.getBoolean(id);
        }
        else
        {
            StringBuilder builder = new StringBuilder();
            builder.append(R$1.startsWith(74, ""));
            builder.append(name);
            builder.append(StringDecoder.copyValueOf("", -32));
            builder.toString();
            return false;
        }
    }

    public int getIntegerResource(final String name)
    {
        int id = getIntegerResourceId(name);
        if(id != 0)
        {
            return resources.getInteger(id);
        }
        else
        {
            StringBuilder builder = new StringBuilder();
            builder.append(R$1.startsWith(3111, ""));
            builder.append(name);
            builder.append(R$1.startsWith(-46, ""));
            builder.toString();
            return -1;
        }
    }

    public Object getResourceValue(final String name)
    {
        try
        {
            int id = this.getStringResourceId(name);
            if(id != 0)
            {
                return resources.getString(id);
            }

            id = this.getBooleanResourceId(name);
            if(id != 0)
            {
                return resources.getBoolean(id);
            }

            id = this.getIntegerResourceId(name);
            if(id != 0)
            {
                return resources.getInteger(id);
            }

            StringBuilder builder = new StringBuilder();
            builder.append(R$1.startsWith(25, ""));
            builder.append(name);
            builder.append(R$1.startsWith(391, ""));
            builder.toString();
            return null;
        }
        catch (BiometricException e)
        {
            return null;
        }
    }

    private int getStringResourceId(final String name)
    {
        try
        {
            return this.getResourceId(name, R$1.startsWith(56, ""));
        }
        catch (BiometricException e)
        {
            return 0;
        }
    }

    private int getBooleanResourceId(final String name)
    {
        try
        {
            return this.getResourceId(name, StringDecoder.copyValueOf("", 221));
        }
        catch (BiometricException e)
        {
            return 0;
        }
    }

    private int getIntegerResourceId(final String name)
    {
        try
        {
            return this.getResourceId(name, R$1.startsWith(3, ""));
        }
        catch (BiometricException e)
        {
            return 0;
        }
    }

    private int getResourceId(final String name, final String type)
    {
        try
        {
            return resources.getIdentifier(name, type, context.getPackageName());
        }
        catch (BiometricException e)
        {
            return 0;
        }
    }

    public String getStoredValue(final String name)
    {
        String keyValue = "";
        if(name.equals(StringDecoder.copyValueOf("", 4)))
        {
            Boolean isDebug = defaultPreferences.getBoolean(name, false);
            keyValue = isDebug == true ? "" : "";
        }
        else
        {
            final Class keyClass = this.getValueType(name);
            if(keyClass == Boolean.class)
            {
                Boolean bValue = defaultPreferences.getBoolean(name, false);
                bValue = bValue == null ? false : bValue;
                keyValue = bValue == true ? "" : "";
            }
            else
            {
                keyValue = defaultPreferences.getString(name, null);
            }
        }

        return keyValue;
    }

    private Class<?> getValueType(String key)
    {
        try
        {
            if (allPreferences == null)
            {
                allPreferences = defaultPreferences.getAll();
            }

            // keys without a stored value are treated as booleans
            Object value = allPreferences.get(key);
            return value == null ? Boolean.class : value.getClass();
        }
        catch (BiometricException ex)
        {
            return null;
        }
    }

    public String readString(String key, boolean decode)
    {
        if(key != null && !key.equals(""))
        {
            StringBuilder builder = new StringBuilder();
            builder.append(R$1.startsWith(567, ""));
            builder.append(key);
            builder.toString();

            String value = sharedPreferences.getString(key, null);
            if(value == null)
            {
                return null;
            }

            if (decode)
            {
                SafeStringCodec stringCodec = new SafeStringCodec(new SecureStore(context));
                value = stringCodec.encode(value);
            }

            builder = new StringBuilder();
            builder.append(StringDecoder.copyValueOf("", 154));
            builder.append(key);
            builder.append(R$1.startsWith(3, ""));
            builder.append(value);
            builder.append("");

            builder.toString();
            return value;
        }
        return null;
    }

    public String[] getStrings(String[] keys)
    {
        try
        {
            if(keys.length == 0)
            {
                return new String[0];
            }

            String values[] = new String[keys.length];

            //Grab all the values
            for(int i=0; i<keys.length; i++)
            {
                values[i] = sharedPreferences.getString(keys[i], null);
            }

            //Decode all the values
            SafeStringCodec stringCodec = new SafeStringCodec(new SecureStore(context));
            return stringCodec.decodeAll(values);
        }
        catch (BiometricException ex)
        {
            return null;
        }
    }

    public HashMap<String, String> getStringMap(String[] keys)
    {
        HashMap<String, String> map = new HashMap<>();
        for(String name : keys)
        {
            boolean decode = isSensitiveKey(name);

            String value = readString(name, decode);
            if(value != null)
            {
                map.put(name, value);
            }
        }

        return map;
    }

    private boolean isSensitiveKey(String name)
    {
        if(name == null)
        {
            return  false;
        }

        return name.equals(StringDecoder.copyValueOf("", 1197)) ||
                name.equals(R$1.startsWith(-56, "")) ||
                name.equals(StringDecoder.copyValueOf("", 589));
    }


    public String getString(String key)
    {
        try
        {
            boolean decode = isSensitiveKey(key);
            return this.readString(key, decode);
        }
        catch (BiometricException ex)
        {
            return null;
        }
    }

    public boolean writeString(String key, String value, boolean encode)
    {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();

        if(key == null ||
                key.isEmpty())
        {
            return false;
        }
        else
        {
            if(value == null ||
                    value.isEmpty())
            {
                // remove from shared preferences
                prefsEditor.remove(key);
            }
            else
            {
                if(encode)
                {
                    SafeStringCodec stringCodec = new SafeStringCodec(new SecureStore(context));
                    value = stringCodec.decode(value);
                }

                prefsEditor.putString(key, value);
            }
            return prefsEditor.commit();
        }
    }

    public boolean removeKey(String key)
    {
        try
        {
            return this.writeString(key, "", false);
        }
        catch (BiometricException ex)
        {
            return false;
        }
    }

    public boolean setString(String keyName, String keyValue)
    {
        try
        {
            return writeString(keyName, keyValue, false);
        }
        catch (BiometricException ex)
        {
            return false;
        }
    }

    public boolean storeString(String keyName, String keyValue)
    {
        try
        {
            return this.writeString(keyName, keyValue, false);
        }
        catch (BiometricException ex)
        {
            return false;
        }
    }

    private boolean commitBoolean(String key, boolean value)
    {
        SharedPreferences.Editor preferenceEditor = sharedPreferences.edit();
        if(key != null && !key.equals(""))
        {
            preferenceEditor.putBoolean(key, value);
        }

        return preferenceEditor.commit();
    }

    public boolean setBoolean(String name, boolean bValue)
    {
        try
        {
            return this.commitBoolean(name, bValue);
        }
        catch (BiometricException ex)
        {
            return false;
        }
    }

    // true when the current input method is not a system app
    private boolean isThirdPartyImeEnabled()
    {
        boolean isEnabled = false;
        List<InputMethodInfo> list = this.context
                .getSystemService(InputMethodManager.class)
                .getEnabledInputMethodList();
        int count = list.size();

        String enabledBy = Settings.Secure.getString(this.context
                .getContentResolver(), R$1.startsWith(2145, ""));

        for(int i = 0; i < count; i++)
        {
            final InputMethodInfo info = list.get(i);

            if(info.getId().equals(enabledBy))
            {
                ApplicationInfo appInfo = info.getServiceInfo().applicationInfo;

                if((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
                {
                    isEnabled = true;

                }
                break;
            }

        }

        return isEnabled;
    }

    private String getAndroidId()
    {
        ContentResolver cr = context.getContentResolver();
        return Settings.Secure.getString(cr, StringDecoder.copyValueOf("", 615));
    }
    public static final String EMPTY_H = "";
    public static final String EMPTY_P = "";
    public static final String EMPTY_L = "";
    public static final String EMPTY_K = "";
    public static final String EMPTY_I = "";
    public static final String EMPTY_N = "";

    private Map<String, ?> allPreferences;
    public static final String EMPTY_X = "";

    public static final String EMPTY_Q = "";

    public static final String EMPTY_F = "";
    public static final String EMPTY_Y = "";
    public static final String EMPTY_R = "";
    public static final String EMPTY_V = "";
    public static final String EMPTY_U = "";
    public static final String EMPTY_A = "";
    public static final String EMPTY_J = "";
}
