/*
 * Defers one lookup by id against one of four repositories until call() runs. callKind chooses
 * which repository's static fetch method is used, and its result is returned as a plain Object.
 */
package com.brinebex.gardroid.customplant;

import com.brinebex.gardroid.mygarden.bed.BedRepository;
import com.brinebex.gardroid.mygarden.garden.GardenRepository;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;

import java.util.concurrent.Callable;

public final class RepositoryCallable implements Callable<Object> {
  public final int callKind;
  public final Object repository;
  public final long id;

  public RepositoryCallable(Object repository, long id, int callKind) {
    this.callKind = callKind;
    this.repository = repository;
    this.id = id;
  }

  @Override
  public final Object call() {
    int i = this.callKind;
    Object obj = this.repository;
    long j = this.id;
    // Any callKind other than 0, 1 or 2 falls to the garden lookup. The stored repository must
    // match the chosen branch's type, or the cast throws ClassCastException.
    switch (i) {
      case 0:
        return CustomPlantRepository.fetchCustomPlant((CustomPlantRepository) obj, j);
      case 1:
        return BedRepository.fetchBed((BedRepository) obj, j);
      case 2:
        return MyPlantRepository.getMyPlantUnchecked((MyPlantRepository) obj, j);
      default:
        return GardenRepository.invokeGetGardenWithTiles((GardenRepository) obj, j);
    }
  }
}
