/*
 * Declares two annotated service operations, each with its own error-handler class:
 * registerDevice, named by BASE_PATH and taking a device id, and login, described by LOGIN_PATH
 * and taking a SignedFingerprint.
 */
package com.lanteza;

public interface FingerprintAuthApi {
	String BASE_PATH = "/api/FingerprintAuth";

	@ErrorHandlerTarget(handler = FingerprintErrorRequest.class)
	@ServiceOperation(name = BASE_PATH)
	void registerDevice(@NamedParam(name = "deviceId") String deviceId);

	String LOGIN_PATH = BASE_PATH + "/login";

	@ErrorHandlerTarget(handler = FingerprintErrorsProvider.class)
	@MethodDescription(description = LOGIN_PATH)
	void login(@ParamTypeAnnotation SignedFingerprint fingerprint);
}
