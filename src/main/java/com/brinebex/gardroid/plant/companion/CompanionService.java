/*
 * Declares lookups of a plant's companions and foes in two styles: Observables keyed by a string
 * and an int plant type, or callbacks fed from a PlantRequest, plus saving both lists for a custom
 * plant.
 */
package com.brinebex.gardroid.plant.companion;

import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.plant.detail.PlantRequest;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface CompanionService {

    Observable<List<Companion>> getCompanions(String key, int plantType);

    Observable<List<Companion>> getFoes(String key, int plantType);

    /**
     * Results arrive through the APIListCallback instead of a returned stream.
     */
    void retrieveCompanions(PlantRequest plantRequest, APIListCallback<Companion> listCallback);

    void retrieveFoes(PlantRequest plantRequest, APIListCallback<Companion> listCallback);

    /**
     * Companions and foes are saved by separate calls.
     */
    void saveCompanions(CustomPlant customPlant);

    void saveFoes(CustomPlant customPlant);
}
