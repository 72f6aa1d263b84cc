/*
 * Request typed to an OkHttp Response that gives BaseRequest a raw resource id and an endpoint
 * name.
 */
package com.lanteza;

import okhttp3.Response;

public class SharedErrorsRequest extends BaseRequest<Response> {

  @Override
  public int getResourceId() {
    return R.raw.dma_shared_errors_gen;
  }

  @Override
  public String getEndpointName() {
    return StringDecoder.copyValueOf("", 5);
  }
}
