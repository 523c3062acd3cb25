/*
 * Turns the callback-based SayingService into LiveData that holds one saying, chosen at random
 * from the service's results. getSayingData returns at once with a loading value. The service
 * callback later replaces that value with success or error.
 */
package com.brinebex.gardroid.home.saying;

import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Saying;
import com.brinebex.gardroid.model.service.APIListCallback;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class SayingRepository {

    private SayingService sayingService;

    @Inject
    public SayingRepository(SayingService sayingService) {

        this.sayingService = sayingService;
    }

    public MutableLiveData<Resource<Saying>> getSayingData() {

        MutableLiveData<Resource<Saying>> sayingData = new MutableLiveData<>();
        // LiveData.setValue must run on the main thread, so getSayingData must be called there
        // too.
        sayingData.setValue(Resource.loading(null));

        sayingService.retrieveSayings(new APIListCallback<Saying>() {
            @Override
            public void onSuccess(List<Saying> body) {

                // Random.nextInt needs a positive bound, and for an empty list no value is set, so
                // the data stays in loading. With 3 sayings, nextInt(3) picks index 0, 1 or 2.
                if (body.size() > 0) {
                    Random randomNumber = new Random();
                    int randomPosition = randomNumber.nextInt(body.size());

                    sayingData.setValue(Resource.success(body.get(randomPosition)));
                }
            }

            @Override
            public void onError(Exception error) {

                // A failure carries only the exception message, with no saying attached.
                sayingData.setValue(Resource.error(error.getMessage(), null));
            }
        });

        return sayingData;
    }
}
