package com.lanteza;

import android.content.Context;

public interface ContractKeys {
    public static final String DEVICE_ID_KEY = "DeviceId";

    public interface AuthPresenter extends BaseContract.BasePresenter, CommonContract.CommonPresenter {
        void begin();

        void cancel();

        void finish();

        boolean isReady();

        void onEvent(AuthEvent authEvent);

        void reset();

        void select(String str);
    }

    public interface AuthView extends BaseContract.BaseView, CommonContract.CommonView {
        Context getContext();

        void onCredentials(String str, String str2);

        void setLoading(boolean z);

        void showCancel();

        void showRetry();

        void showSuccess();
    }
}
