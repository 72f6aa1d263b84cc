/*
 * Declares the backend calls for the navigation menu, logout, login and keep-alive. Each call is
 * tagged with one of the path constants and with an error-handler class.
 */
package com.lanteza;

public interface ApiEndpoints {

    String NAVIGATION_MENU_PATH = "/api/NavigationMenu";
    String LOGIN_PATH = "/api/Authentication/login";
    String LOGOUT_PATH = "/api/Authentication/logout";
    String AUTH_PATH = "/api/Authentication";

    /**
     * Unlike the other paths, this one has no leading slash or /api prefix.
     */
    String KEEP_ALIVE_PATH = "keepalive.aspx";

    @ServiceOperation(name = NAVIGATION_MENU_PATH)
    @ErrorHandlerTarget(handler = DmaSharedErrorsSpec.class)
    void getNavigationMenu();

    @MethodDescription(description = LOGOUT_PATH)
    @ErrorHandlerTarget(handler = SharedErrorSource.class)
    void logout();

    @MethodDescription(description = LOGIN_PATH)
    @ErrorHandlerTarget(handler = SharedErrorsResource.class)
    void login(@ParamTypeAnnotation LoginRequest loginRequest);

    @ServiceOperation(name = KEEP_ALIVE_PATH)
    @ErrorHandlerTarget(handler = SharedErrorsRequest2.class)
    void keepAlive();
}
