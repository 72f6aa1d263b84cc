/*
 * Drives a multi-step challenge flow: request methods ask the injected EventPublisher for data,
 * results come back through Otto `@Subscribe` handlers and `Transaction.Presenter` callbacks, and
 * each outcome is passed to the attached view. `currentItem` holds the challenge being worked on.
 * Two question sequences share `index`: `groups` with `trackMap`, and `tracks` with `cacheMap`.
 * The view reports one answer at a time, and once `index` reaches the list size, every collected
 * answer is submitted together. `attachView` must run before any request or event, since nearly
 * every path calls `view`.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.otto.Subscribe;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.SSLException;

@Singleton
public class MediaPresenter implements Transaction.Presenter {

    private final ApiService navigator;
    private final EventPublisher apiClient;
    private final SessionState sessionStore;
    private final CredentialStore analytics;
    private final AccountEventRelay eventBus;
    private final RequiredQuestionMessages settings;
    /**
     * Text-option questions from `onListLoaded`. Their answers go into `trackMap`, keyed by
     * question id.
     */
    private ArrayList<TextOption> groups;
    private Map<String, AnswerRequest> trackMap;
    /**
     * Position in whichever question list is active. It is reset to 0 when a list loads and moved
     * by the answer callbacks and `rewind`.
     */
    private int index;
    private ArrayList<AnswersResponse> tracks;
    private Map<String, QuestionAnswer> cacheMap;
    private ChallengeChoice currentItem;
    /**
     * Query-status id from `onTokenReceived`, sent back by `requestItemPage`.
     */
    private String accessToken;
    private Transaction.TransactionType view;
    /**
     * Set from the server result in `onAccepted`. It reaches the view only when `fromCache` is
     * true.
     */
    private TokenInfo cursor;
    /**
     * Result kept when `handleResult` auto-starts a method with `checkRefresh` still set. Only the
     * first question or challenge screen receives it.
     */
    private CancelInfo pendingResponse;
    /**
     * True when the current method was started by `handleResult` rather than picked by the user.
     */
    private boolean fromCache;
    private boolean loading;
    /**
     * Set true by `resume` and false by `pause`. While true, `onAuthChanged` ignores events for
     * one challenge type.
     */
    private boolean paused;

    @Inject
    public MediaPresenter(EventPublisher apiClient, ApiService apiService,
                          SessionState sessionStore, CredentialStore analytics,
                          AccountEventRelay eventBus, RequiredQuestionMessages settings) {
        this.navigator = apiService;
        this.apiClient = apiClient;
        this.sessionStore = sessionStore;
        this.analytics = analytics;
        this.eventBus = eventBus;
        this.settings = settings;
    }

    /**
     * Sends every collected `QuestionAnswer` to `currentItem`'s validate endpoint. The result
     * arrives through the event handlers.
     */
    private void loadItemPages(ChallengeChoice item, List<QuestionAnswer> answer) {
        view.showProgress();
        currentItem = item;
        apiClient.submitAnswers(item.getValidateChallengeAt().getToken(), item.getValidateChallengeAt().getFileName(), answer);
    }

    private void loadItemTracks(ChallengeChoice item, List<AnswerRequest> answer) {
        view.showProgress();
        currentItem = item;
        apiClient.submitAnswerRequests(item.getValidateChallengeAt().getToken(), item.getValidateChallengeAt().getFileName(), answer);
    }

    /**
     * Resets the per-result state, then either auto-starts a lone method or shows the method list.
     * A null or empty list returns without hiding progress.
     */
    private void handleResult(CancelInfo response, boolean checkRefresh) {
        CancelInfo result = response;
        pendingResponse = null;
        fromCache = false;
        // `loading` stays true only after `onRefresh` auto-started a method, so a following
        // error-driven call neither stores `pendingResponse` nor tells the view to refresh.
        if (checkRefresh && loading) {
            checkRefresh = false;
        }
        if (result.getMethods() != null && result.getMethods().size() == 1) {
            ChallengeChoice method = result.getMethods().get(0);
            // A single auto-initiated method of a known type is started directly
            if (method.isAutoInitiate()
                    && (method.getType().equals(R$1.startsWith(1375, ""))
                    || method.getType().equals(R$1.startsWith(3, ""))
                    || method.getType().equals(StringDecoder.copyValueOf("", 1219)))) {
                if (checkRefresh) {
                    pendingResponse = result;
                }
                fromCache = true;
                dispatchType(method);
                return;
            }
            loading = false;
        } else {
            // Two or more methods always go to the view. The user chooses one.
            if (result.getMethods() != null && result.getMethods().size() > 1) {
                loading = false;
            } else {
                return;
            }
        }
        view.hideProgress();
        view.showMethods(result, cursor, checkRefresh);
    }

    public void requestItem(TokenInfo policy) {
        view.showProgress();
        apiClient.loadPolicy(policy.getToken(), policy.getFileName());
    }

    @Override
    public void attachView(Transaction.TransactionType view) {
        try {
            this.view = view;
        } catch (IgnoredException ignored) {
        }
    }

    @Override
    public void start() {
        try {
            navigator.onFailure(this);
        } catch (IgnoredException ignored) {
        }
    }

    /**
     * Network exceptions are handled first. Otherwise the error body is read as a `CancelInfo`,
     * and a body that fails to parse leaves it null, so progress is hidden and `showError`
     * receives null.
     */
    @Override
    public void onError(BaseRequest request) {
        if (onNetworkError(request)) return;
        CancelInfo errorResult = null;
        try {
            errorResult = new Gson().fromJson(request.getErrorBody(), CancelInfo.class);
        } catch (JsonSyntaxException ignored) {
        }
        String errorMessage = null;
        if (errorResult != null) {
            switch (request.getResponse().code()) {
                case 403:
                case 404:
                    view.hideProgress();
                    errorMessage = errorResult.getMessage();
                    break;
                case 500:
                // With a live session, the error body is treated as a fresh method list, with
                // refresh checking on.
                case 401:
                    if (sessionStore.isLoggedIn()) {
                        handleResult(errorResult, true);
                        return;
                    }
                    view.hideProgress();
                    errorMessage = errorResult.getMessage();
                    break;
                // Other status codes leave the view untouched, including its progress indicator.
                default:
                    return;

            }
        } else {
            view.hideProgress();
        }
        view.showError(errorMessage);
    }

    /**
     * No progress is shown here. This repeats a status query for `currentItem` using the id stored
     * by `onTokenReceived`.
     */
    public void requestItemPage(ChallengeChoice item) {
        currentItem = item;
        apiClient.queryStatus(item.getValidateChallengeAt().getToken(), item.getValidateChallengeAt().getFileName(), accessToken);
    }

    public void requestWithToken(ChallengeChoice item, String token) {
        view.showProgress();
        currentItem = item;
        apiClient.submitWithToken(item.getValidateChallengeAt().getToken(), item.getValidateChallengeAt().getFileName(), token);
    }

    /**
     * Uses the cancel endpoint and leaves `currentItem` unchanged.
     */
    public void requestDownload(ChallengeChoice item) {
        view.showProgress();
        apiClient.download(item.getCancelMethodAt().getToken(), item.getCancelMethodAt().getFileName());
    }

    /**
     * Stores the answer under the question id, so answering again after `rewind` replaces the old
     * entry. With three tracks, the third answer makes `index` 3 and submits all three. Later
     * calls, where `index` exceeds the size, do nothing.
     */
    @Override
    public void onItemLoaded(AnswersResponse result, ChallengeOption option) {
        ++index;
        cacheMap.put(result.getId(), new QuestionAnswer(result.getId(), option.getId()));
        if (index < tracks.size()) {
            view.showAnswers(currentItem, tracks.get(index), fromCache ? cursor : null, null, false);
        } else {
            if (index == tracks.size()) {
                loadItemPages(currentItem, new ArrayList<>(cacheMap.values()));
            }
        }
    }

    @Override
    public void stop() {
        try {
            navigator.onSuccess(this);
        } catch (IgnoredException ignored) {
        }
    }

    /**
     * Runs `stop` first, so the `navigator` call happens before the flag changes.
     */
    @Override
    public void pause() {
        try {
            stop();
            paused = false;
        } catch (IgnoredException ignored) {
        }
    }

    /**
     * On success the view shows the session-expired state. Failures go through the common error
     * path.
     */
    @Subscribe
    public void onSessionExpired(SharedErrorsRequest event) {
        if (event.isSuccessful()) {
            view.hideProgress();
            view.showSessionExpired();
        } else {
            onError(event);
        }
    }

    /**
     * Only status 202 is handled, and returning false lets the caller process other codes. A 202
     * with no data is consumed silently.
     */
    @Override
    public boolean onAccepted(BaseRequest<? extends CancelInfo> response) {

        if (response.getResponse().code() == 202) {
            if (response.getData() == null) {
                return true;
            }
            // An active session flag is cleared once and replaced by the configured required
            // message, not the server's message.
            if (sessionStore.isActive()) {
                sessionStore.setActive(false);
                view.hideProgress();
                view.showError(settings.getRequiredMessage());
            } else if (sessionStore.isRefreshing()) {
                sessionStore.setRefreshing(false);
                view.hideProgress();
                final CancelInfo result = response.getData();
                view.showError(result.getMessage());
            } else {
                loading = false;
                final CancelInfo result = response.getData();
                cursor = result.getCancelAt();
                handleResult(response.getData(), false);
            }

            return true;
        }

        return false;
    }

    @Subscribe
    public void onRefresh(SecureNowErrorsRequest response) {
        try {
            if (response.isSuccessful()) {
                // Set before `handleResult`. It is cleared there unless a method is auto-started,
                // which affects the next error-driven `handleResult`.
                loading = true;
                handleResult(response.getData(), false);
                return;
            }
            onError(response);
        } catch (IgnoredException ignored) {
        }
    }

    /**
     * The list must hold at least one question, since the first is read directly. Only the first
     * screen gets `pendingResponse` and true; later screens get null and false.
     */
    @Subscribe
    public void onListLoaded(DmaSharedErrorsLoader events) {
        view.hideProgress();

        if (events.isSuccessful()) {
            loading = false;
            groups = events.getData();
            index = 0;
            trackMap = new HashMap<>();
            view.showTextOption(currentItem, groups.get(0), fromCache ? cursor
                    : null, pendingResponse, true);
        } else {
            onError(events);
        }
    }

    /**
     * Runs `start` before setting `paused`.
     */
    @Override
    public void resume() {
        try {
            start();
            paused = true;
        } catch (IgnoredException ignored) {
        }
    }

    /**
     * Single-step challenge: success shows it at once, with the same cursor rule as the question
     * screens.
     */
    @Subscribe
    public void onPlayback(DmaSecureNowErrorsSpec result) {
        try {
            view.hideProgress();
            if (result.isSuccessful()) {
                loading = false;
                view.showChallenge(currentItem, fromCache ? cursor
                        : null, pendingResponse);
                return;
            }
            onError(result);
        } catch (IgnoredException ignored) {
        }

    }

    /**
     * Mirrors `onListLoaded` for answer questions, starting a fresh `cacheMap`.
     */
    @Subscribe
    public void onPageLoaded(ErrorListRequest response) {
        view.hideProgress();
        if (response.isSuccessful()) {
            loading = false;
            tracks = response.getData();
            index = 0;
            cacheMap = new HashMap<>();
            view.showAnswers(currentItem, tracks.get(index), fromCache ? cursor : null, pendingResponse, true);
        } else {
            onError(response);
        }
    }

    /**
     * Same stepping as `onItemLoaded`: once `index` equals `groups.size()`, `trackMap` is
     * submitted through `loadItemTracks`.
     */
    @Override
    public void onGroupLoaded(TextOption result, String track) {
        ++index;
        trackMap.put(result.getId(), new AnswerRequest(result.getId(), track));
        if (index < groups.size()) {
            view.showTextOption(currentItem, groups.get(index), fromCache ? cursor
                    : null, null, false);
        } else {
            if (index == groups.size()) {
                loadItemTracks(currentItem, new ArrayList(trackMap.values()));
            }
        }
    }

    @Override
    @Subscribe
    public void onAuthChanged(SharedErrorsResource2 event) {

        // Checked before `event` is read, so a matching type arriving while `paused` drops the
        // event entirely.
        if (currentItem != null && currentItem.getType().equals(StringDecoder.copyValueOf("", 3363)) && paused) {
            return;
        }

        if (event.isSuccessful()) {
            if (sessionStore.isActive()) {
                sessionStore.setActive(false);
                view.hideProgress();
                view.showError(settings.getRequiredMessage());
            } else if (!sessionStore.isHidden()) {
                view.showProgress();
                analytics.setToken(event.getData().getAntiForgeryToken());
                sessionStore.setPageIndex(event.getData().getSessionTimeoutMillis());
                sessionStore.setAttempts(event.getData().getSessionTimeoutWarningGracePeriodMillis());
                sessionStore.setHidden(true);
                eventBus.startListening();
            } else {
                view.hideProgress();
            }
        } else if (
                event.getResponse() != null
                        && event.getResponse().code() == 202
                        && currentItem.getType().equals(StringDecoder.copyValueOf("", 1953))) {
            // A 202 for this challenge type polls the status again rather than reporting an error.
            requestItemPage(currentItem);
        } else {
            onError(event);
        }
    }


    @Subscribe
    public void onRetry(ResponseErrorsRequest event) {
        try {
            onError(event);
        } catch (IgnoredException ignored) {
        }
    }

    public void requestFullItem(ChallengeChoice item, String token) {
        view.showProgress();
        currentItem = item;
        apiClient.submitFullItem(item.getValidateChallengeAt().getToken(), item.getValidateChallengeAt().getFileName(), token);

    }

    /**
     * Steps back one question, never below zero. The next answer overwrites that question's map
     * entry.
     */
    @Override
    public void rewind() {
        if (index > 0) {
            --index;
        }
    }

    @Subscribe
    public void onTokenReceived(InitiateRpcChallengeRequest event) {
        if (event.isSuccessful()) {
            view.hideProgress();
            // Kept for `requestItemPage`. The view receives the whole response to render the
            // status screen.
            accessToken = event.getData().getQueryStatusId();
            view.showQueryStatus(event.getData());

        } else {
            onError(event);
        }
    }

    /**
     * Each of the three known types maps to its own initiate call on the item's initiate endpoint.
     * Any other type only updates `currentItem` and sends nothing.
     */
    public void dispatchType(ChallengeChoice item) {
        currentItem = item;
        String type = item.getType();
        if (type.equals(StringDecoder.copyValueOf("", 65))) {
            apiClient.initiateChallenge(item.getInitiateChallengeAt().getToken(), item.getInitiateChallengeAt().getFileName());
        } else if (type.equals(StringDecoder.copyValueOf("", 897))) {
            apiClient.initiateAlternativeChallenge(item.getInitiateChallengeAt().getToken(), item.getInitiateChallengeAt().getFileName());
        } else if (type.equals(StringDecoder.copyValueOf("", -61))) {
            apiClient.initiateStatusChallenge(item.getInitiateChallengeAt().getToken(), item.getInitiateChallengeAt().getFileName());
        }

    }

    /**
     * Returns true when it handled the error, which makes `onError` stop. Connection and
     * unknown-host failures get the connection screen, SSL failures get the resolved message, and
     * anything else returns false.
     */
    @Override
    public boolean onNetworkError(BaseRequest request) {
        if (request.getException() != null && (request.getException() instanceof ConnectException
                || request.getException() instanceof UnknownHostException)) {
            view.hideProgress();
            view.showConnectionError(request.resolve());
        } else if (request.getException() != null && request.getException() instanceof SSLException) {
            view.hideProgress();
            view.showError(request.resolve().getValue());

        } else {
            return false;
        }
        return true;

    }
}
