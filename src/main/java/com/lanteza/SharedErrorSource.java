/*
 * Request definition whose resource is the raw shared-errors file and whose endpoint name comes
 * from StringDecoder.
 */
package com.lanteza;

import okhttp3.Response;

public class SharedErrorSource extends BaseRequest<Response> {
  @Override
  public int getResourceId() {
    return R.raw.dma_shared_errors_gen;
  }

  @Override
  public String getEndpointName() {
    return StringDecoder.copyValueOf("Wszqjt", 2331);
  }
}
