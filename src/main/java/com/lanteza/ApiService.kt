/*
 * Callback pair: the caller receives either a result through onSuccess or an error through
 * onFailure.
 */
package com.lanteza

interface ApiService {
    fun onSuccess(result: Any?)
    fun onFailure(error: Any?)
}
