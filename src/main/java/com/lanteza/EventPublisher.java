/*
 * Declares its calls only through annotations: each method pairs a path annotation with an
 * ErrorHandlerTarget class, and the values to send are marked as named parameters, a path slot or
 * a body. Twelve methods take a token and a fileName for the link path; the two device-information
 * methods use ApiEndpoints.AUTH_PATH and take only a request.
 */
package com.lanteza;

import java.util.List;

/**
 * Requests that follow the links the server hands out (token and file name of a link) and the
 * device information sent before a login.
 */
public interface EventPublisher {

    /**
     * This path holds nothing but the {fileName} placeholder, whose name matches the ParamName
     * given to every fileName parameter below.
     */
    String LINK_PATH = "{fileName}";

    /**
     * initiateChallenge, initiateAlternativeChallenge, initiateStatusChallenge and loadPolicy
     * share one signature and path and differ only in their error handler class.
     */
    @MethodDescription(description = LINK_PATH)
    @ErrorHandlerTarget(handler = DmaSharedErrorsLoader.class)
    void initiateChallenge(@NamedParam(name = "token") String token, @ParamName("fileName") String fileName);

    @MethodDescription(description = LINK_PATH)
    @ErrorHandlerTarget(handler = ErrorListRequest.class)
    void initiateAlternativeChallenge(@NamedParam(name = "token") String token, @ParamName("fileName") String fileName);

    @MethodDescription(description = LINK_PATH)
    @ErrorHandlerTarget(handler = DmaSecureNowErrorsSpec.class)
    void initiateStatusChallenge(@NamedParam(name = "token") String token, @ParamName("fileName") String fileName);

    @MethodDescription(description = LINK_PATH)
    @ErrorHandlerTarget(handler = SecureNowErrorsRequest.class)
    void loadPolicy(@NamedParam(name = "token") String token, @ParamName("fileName") String fileName);

    /**
     * download and queryStatus carry ServiceOperation instead of MethodDescription, with the same
     * link path.
     */
    @ServiceOperation(name = LINK_PATH)
    @ErrorHandlerTarget(handler = ResponseErrorsRequest.class)
    void download(@NamedParam(name = "token") String token, @ParamName("fileName") String fileName);

    /**
     * The answers list is the one body parameter; submitAnswerRequests below differs only in its
     * element type.
     */
    @MethodDescription(description = LINK_PATH)
    @ErrorHandlerTarget(handler = SharedErrorsResource2.class)
    void submitAnswers(@NamedParam(name = "token") String token, @ParamName("fileName") String fileName,
                       @ParamTypeAnnotation List<QuestionAnswer> answers);

    @MethodDescription(description = LINK_PATH)
    @ErrorHandlerTarget(handler = SharedErrorsResource2.class)
    void submitAnswerRequests(@NamedParam(name = "token") String token, @ParamName("fileName") String fileName,
                              @ParamTypeAnnotation List<AnswerRequest> answers);

    /**
     * queryStatusId goes as a third named parameter beside the token, not as a body.
     */
    @ServiceOperation(name = LINK_PATH)
    @ErrorHandlerTarget(handler = SharedErrorsResource2.class)
    void queryStatus(@NamedParam(name = "token") String token, @ParamName("fileName") String fileName,
                     @NamedParam(name = "queryStatusId") String queryStatusId);

    /**
     * submitWithToken and submitFullItem both send a code string as the body and share
     * SharedErrorsResource2.
     */
    @MethodDescription(description = LINK_PATH)
    @ErrorHandlerTarget(handler = SharedErrorsResource2.class)
    void submitWithToken(@NamedParam(name = "token") String token, @ParamName("fileName") String fileName,
                         @ParamTypeAnnotation String code);

    @MethodDescription(description = LINK_PATH)
    @ErrorHandlerTarget(handler = SharedErrorsResource2.class)
    void submitFullItem(@NamedParam(name = "token") String token, @ParamName("fileName") String fileName,
                        @ParamTypeAnnotation String code);

    /**
     * answerChallenge and verifyChallenge both send a name string as the body and differ only in
     * their error handler class.
     */
    @MethodDescription(description = LINK_PATH)
    @ErrorHandlerTarget(handler = SharedErrorsRequest.class)
    void answerChallenge(@NamedParam(name = "token") String token, @ParamName("fileName") String fileName,
                         @ParamTypeAnnotation String name);

    @MethodDescription(description = LINK_PATH)
    @ErrorHandlerTarget(handler = InitiateRpcChallengeRequest.class)
    void verifyChallenge(@NamedParam(name = "token") String token, @ParamName("fileName") String fileName,
                         @ParamTypeAnnotation String name);

    /**
     * The two device-information calls share AUTH_PATH and a DeviceInfoRequest body and differ
     * only in their error handler class.
     */
    @MethodDescription(description = ApiEndpoints.AUTH_PATH)
    @ErrorHandlerTarget(handler = LockoutEvent.class)
    void requestDeviceInfo(@ParamTypeAnnotation DeviceInfoRequest request);

    @MethodDescription(description = ApiEndpoints.AUTH_PATH)
    @ErrorHandlerTarget(handler = SettingsChangedEvent.class)
    void sendDeviceInfo(@ParamTypeAnnotation DeviceInfoRequest request);
}
