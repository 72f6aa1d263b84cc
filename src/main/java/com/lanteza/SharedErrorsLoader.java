/*
 * Request typed as a list of AccountDetails whose data comes from the raw resource
 * dma_shared_errors_gen. Its endpoint name is produced by StringDecoder.
 */
package com.lanteza;

import java.util.List;

public class SharedErrorsLoader extends BaseRequest<List<AccountDetails>> {

	@Override
	public int getResourceId() {
		return R.raw.dma_shared_errors_gen;
	}
	
	@Override
	public String getEndpointName() {
		return StringDecoder.copyValueOf("", -47);
	}
}
