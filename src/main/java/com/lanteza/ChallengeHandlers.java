package com.lanteza;

public abstract class ChallengeHandlers {
    public static void onMessage(Transaction.TransactionType transaction, String message) {

    }

    public static void onError(Transaction.TransactionType transaction,
                               SettingEntry error) {

    }

    public static void onValidate(Transaction.TransactionType transaction,
                              ChallengeChoice challengeChoice,
                              TextOption textOption,
                              TokenInfo userResponse,
                              CancelInfo context, boolean set) {
    }

    public static void onInitiate(Transaction.TransactionType transaction,
                                  ChallengeChoice challengeChoice, AnswersResponse userResponse,
                                  TokenInfo context, CancelInfo uri, boolean tf) {
    }

    public static void onCancel(Transaction.TransactionType transaction,
                                ChallengeChoice challengeChoice,
                                TokenInfo userResponse,
                                CancelInfo context) {
    }

    public static void onTimeout(Transaction.TransactionType transaction, RpcResponse userResponse) {
    }

    public static void onResult(Transaction.TransactionType transaction,
                                CancelInfo context, TokenInfo data, boolean flag1) {
    }

    public static void onComplete(Transaction.TransactionType transaction) {
    }

    public static void onDone(Transaction.TransactionType transaction) {
    }
}
