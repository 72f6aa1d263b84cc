package com.lanteza;

public interface ApiEndpoints {

    String NAVIGATION_MENU_PATH = "/api/NavigationMenu";
    String LOGIN_PATH = "/api/Authentication/login";
    String LOGOUT_PATH = "/api/Authentication/logout";
    String AUTH_PATH = "/api/Authentication";

    String KEEP_ALIVE_PATH = "keepalive.aspx";

    @GetPath (path = NAVIGATION_MENU_PATH)
    @ErrorSpec (errors = DmaSharedErrorsSpec.class)
    void getNavigationMenu();

    @PostPath(path = LOGOUT_PATH)
    @ErrorSpec(errors = SharedErrorSource.class)
    void logout();

    @PostPath(path = LOGIN_PATH)
    @ErrorSpec(errors = SharedErrorsResource.class)
    void login(@ParameterMarker LoginRequest loginRequest);

    @GetPath(path = KEEP_ALIVE_PATH)
    @ErrorSpec(errors = SharedErrorsRequest2.class)
    void keepAlive();
}
