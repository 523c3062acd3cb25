/*
 * Contract for fetching sayings asynchronously and reporting either the list or a failure through
 * a callback.
 */
package com.brinebex.gardroid.home.saying;

import com.brinebex.gardroid.model.pojo.Saying;
import com.brinebex.gardroid.model.service.APIListCallback;

public interface SayingService {
    void retrieveSayings(APIListCallback<Saying> callback);
}
