package com.brinebex.gardroid.model.service;

import com.brinebex.gardroid.model.pojo.Herb;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class FirebaseServiceClosure19 implements APIListCallback<Herb> {
    final FirebaseService service;
    final List plants;
    final CountDownLatch countDownLatch;

    public FirebaseServiceClosure19(final FirebaseService service, final List plants, final CountDownLatch countDownLatch) {
        this.service = service;
        this.plants = plants;
        this.countDownLatch = countDownLatch;
    }

    /**
     * If an error occurred, count down the latch
     */
    @Override
    public void onError(final Exception e) {
        this.countDownLatch.countDown();
    }

    /**
     * Add the herbs to the list
     * Count down the latch
     */
    @Override
    public void onSuccess(final List<Herb> list) {
        this.plants.addAll(list);
        this.countDownLatch.countDown();
    }
}
