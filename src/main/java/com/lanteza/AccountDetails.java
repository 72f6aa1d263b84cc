/*
 * Holds one account's data as Gson reads it from JSON. Gson fills each private field from the key
 * named in its @SerializedName, so a field name can differ from its key, as accountId does with
 * "id". The getters return the stored values unchanged, except the two formatted-balance getters,
 * which pass the raw double through CurrencyFormatter and turn a PaymentException into null. The
 * class implements Serializable, so an instance can also go through Java serialization.
 */
package com.lanteza;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class AccountDetails implements Serializable{

    /**
     * Token for the nickname-change action, or null when the JSON had no changeNicknameAt key.
     */
    public TokenInfo getChangeNicknameAt()
    {
        return changeNicknameAt;
    }

    @SerializedName(value = "changeNicknameAt")
    private TokenInfo changeNicknameAt;

    @SerializedName(value = "id")
    private String accountId;

    @SerializedName(value = "type")
    private String type;

    @SerializedName(value = "profileName")
    private String profileName;

    @SerializedName(value = "nickname")
    private String nickname;

    /**
     * Amounts are primitive doubles, so a key missing from the JSON leaves 0.0 rather than null,
     * and a zero balance cannot be told apart from an absent one.
     */
    @SerializedName(value = "ledgerBalance")
    private double ledgerBalance;

    @SerializedName(value = "availableBalance")
    private double availableBalance;

    @SerializedName(value = "availableCreditBalance")
    private double availableCreditBalance;

    @SerializedName(value = "ofxAccountType")
    private String ofxAccountType;

    /**
     * Date fields stay null when their key is absent, so callers must check them before use.
     */
    @SerializedName(value = "openDate")
    private Date openDate;

    @SerializedName(value = "closeDate")
    private Date closeDate;

    @SerializedName(value = "accountDetailsPageAt")
    private TokenInfo accountDetailsPageAt;

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "interestRate")
    private double interestRate;

    @SerializedName(value = "creditLimit")
    private double creditLimit;

    @SerializedName(value = "lastPaymentDate")
    private Date lastPaymentDate;

    @SerializedName(value = "lastPaymentAmount")
    private double lastPaymentAmount;

    @SerializedName(value = "accountNumber")
    private String accountNumber;

    @SerializedName(value = "payoffAmount")
    private double payoffAmount;

    @SerializedName(value = "paymentDueDate")
    private Date paymentDueDate;

    @SerializedName(value = "paymentDueAmount")
    private double paymentDueAmount;

    @SerializedName(value = "maturityDate")
    private Date maturityDate;

    @SerializedName(value = "loanAmount")
    private double loanAmount;

    @SerializedName(value = "interestYearToDate")
    private double interestYearToDate;

    /**
     * Token for the account's transactions, read from the transactionsAt key; null when that key
     * is absent.
     */
    @SerializedName(value = "transactionsAt")
    private TokenInfo transactionsAt;

    /**
     * Primitive flags default to false when absent, so an account can report neither asset nor
     * liability.
     */
    @SerializedName(value = "isAsset")
    private boolean isAsset;

    @SerializedName(value = "isLiability")
    private boolean isLiability;

    @SerializedName(value = "")
    private String label;

    public String getAccountId()
    {
        return accountId;
    }

    public String getType()
    {
        return type;
    }

    public String getProfileName()
    {
        return profileName;
    }

    public String getNickname()
    {
        return nickname;
    }

    /**
     * Returns the ledger balance as a currency string, or null if CurrencyFormatter throws
     * PaymentException; callers needing the number use getLedgerBalance.
     */
    public String getFormattedLedgerBalance()
    {
        try {
            return CurrencyFormatter.formatCurrency(ledgerBalance);
        } catch (PaymentException x){
            return null;
        }
    }

    /**
     * Works like the ledger version but reads availableBalance, and also returns null on a
     * PaymentException.
     */
    public String getFormattedAvailableBalance()
    {
        try {
            return CurrencyFormatter.formatCurrency(availableBalance);
        } catch (PaymentException x){
            return null;
        }
    }

    /**
     * Returned as a raw double; unlike the other two balances it has no formatted getter.
     */
    public double getAvailableCreditBalance()
    {
        return availableCreditBalance;
    }

    public String getOfxAccountType()
    {
        return ofxAccountType;
    }

    public Date getOpenDate()
    {
        return openDate;
    }

    public Date getCloseDate()
    {
        return closeDate;
    }

    public TokenInfo getAccountDetailsPageAt()
    {
        return accountDetailsPageAt;
    }

    public String getLabel()
    {
        return description;
    }

    public double getInterestRate()
    {
        return interestRate;
    }

    public double getCreditLimit()
    {
        return creditLimit;
    }

    public Date getLastPaymentDate()
    {
        return lastPaymentDate;
    }

    public double getLastPaymentAmount()
    {
        return lastPaymentAmount;
    }

    public String getAccountNumber()
    {
        return accountNumber;
    }

    public double getPayoffAmount()
    {
        return payoffAmount;
    }

    public Date getPaymentDueDate()
    {
        return paymentDueDate;
    }

    public double getPaymentDueAmount()
    {
        return paymentDueAmount;
    }

    public Date getMaturityDate()
    {
        return maturityDate;
    }

    public double getLoanAmount()
    {
        return loanAmount;
    }

    public double getInterestYearToDate()
    {
        return interestYearToDate;
    }

    public boolean isAsset()
    {
        return isAsset;
    }

    public boolean isLiability()
    {
        return isLiability;
    }

    public String getLabelText()
    {
        return label;
    }

    /**
     * Raw unformatted value; getFormattedAvailableBalance gives the display string.
     */
    public double getAvailableBalance()
    {
        return availableBalance;
    }

    public double getLedgerBalance()
    {
        return ledgerBalance;
    }

    public TokenInfo getTransactionsAt()
    {
        return transactionsAt;
    }
}
