/*
 * Reads garden data from the Firebase Realtime Database and hands results back through the success
 * and error callbacks of APIService. Each public method attaches a one-shot listener or a
 * transaction to a child node of the root reference, decodes the snapshot into model objects and
 * reports through the given callback. The count methods peek at a node through an aborted
 * transaction, and fetchMeta races a no-op transaction against a delayed plain read.
 * Whole-category lists are ordered by the plant name in the current language and, when the
 * my-garden setting is on, trimmed by filterPlants; the narrower retrieve methods reuse those
 * lists and filter them in memory. Name search runs through queryVegetables and queryFinished,
 * which share four per-category flags on the instance that must all be true before a result is
 * delivered.
 */
package com.brinebex.gardroid.model.service;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.ImageHolder;
import com.brinebex.gardroid.model.pojo.Meta;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Saying;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.utils.Constants;
import com.brinebex.gardroid.utils.PrefsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

/**
 * Keeps no cached data of its own; its only mutable state is the four search flags, which every
 * name search on the same instance shares.
 */
public class FirebaseService implements APIService {

  /**
   * Child node names under the database root; each is passed to child() or getReference() to
   * address one collection.
   */
  private static final String SAYINGS = "sayings";
  private static final String META = "meta";
  private static final String VEGETABLES = "vegetables";
  private static final String FRUITS = "fruits";
  private static final String HERBS = "herbs";
  private static final String FLOWERS = "flowers";
  private static final String COMPANIONS = "companions";
  private static final String FOES = "foes";

  /**
   * Root reference of the default database, taken once in the constructor; every query below
   * starts from it with child().
   */
  private final DatabaseReference databaseReference;
  /**
   * Set by the matching query method once its results are added, or preset by queryPlants;
   * queryFinished delivers only when all four are true and then clears them all.
   */
  private boolean vegetablesQueried = false;
  private boolean herbsQueried = false;
  private boolean fruitsQueried = false;
  private boolean flowersQueried = false;

  /**
   * Garden preferences read by filterPlants and by the isSuitableMyGarden checks; filled by the
   * injector call in the constructor.
   */
  @Inject PrefsUtil prefsUtil;

  @Inject
  public FirebaseService() {
    // Fills prefsUtil first, so the retrieve methods can read preferences as soon as the object
    // exists.
    Injector.component().inject(this);
    // getReference() with no path points at the database root.
    databaseReference = FirebaseDatabase.getInstance().getReference();
  }

  /**
   * Removes, in place, every plant that conflicts with the stored preferences, so the list must be
   * mutable and its iterator must support remove. Checks run in a fixed order and the first
   * failing one drops the plant, skipping the rest for it. A preference of zero, or a pH of -1.0
   * or below, turns its check off. Preferences are re-read for every plant.
   */
  public static void filterPlants(List<? extends Plant> plants, PrefsUtil prefsUtil) {
    Iterator<? extends Plant> iterator = plants.iterator();
    while (iterator.hasNext()) {
      Plant plant = iterator.next();
      // Exact match on soil type, applied only when a soil type is set, that is, greater than
      // zero.
      if (prefsUtil.getSoilType() > 0 && plant.getSoilType() != prefsUtil.getSoilType()) {
        iterator.remove();
        continue;
      }
      // Exact double equality, unlike the plus-or-minus 0.5 band of the retrieve...ForPH methods:
      // with a stored pH of 6.5, a plant at 6.0 is removed here.
      if (prefsUtil.getPH() > -1.0 && plant.getpH() != prefsUtil.getPH()) {
        iterator.remove();
        continue;
      }
      // A plant with no zone list passes this check. With a stored zone of 6, zones [5, 6, 7] keep
      // the plant and [3, 4] drop it.
      if (plant.getHardinessZones() != null && prefsUtil.getHardinessZone() > 0
          && !plant.getHardinessZones().contains(prefsUtil.getHardinessZone())) {
        iterator.remove();
        continue;
      }
      // 1 = indoors only, 2 = outdoors only
      int locationType = prefsUtil.getLocationType();
      // && binds tighter than ||, so this reads (1 and not indoors) or (2 and not outdoors); any
      // type other than 1 or 2 keeps every plant. Example: type 2 and a plant whose isOutdoors is
      // false removes it.
      if (locationType > 0
          && (locationType == 1 && !plant.isIndoors() || locationType == 2 && !plant.isOutdoors())) {
        iterator.remove();
      }
    }
  }

  /**
   * Counts the direct children of the companions node from the value the client currently holds,
   * without writing. A count of zero, including a node that is absent or not cached, ends in
   * onError rather than onSuccess with 0.
   */
  @Override
  public void countCompanions(final APICountCallback callback) {
    // One-element array so the anonymous handler can store the count; a captured local would have
    // to be final and could not be assigned.
    final int[] count = {0};
    FirebaseDatabase.getInstance().getReference(COMPANIONS).runTransaction(new Transaction.Handler() {
      @NonNull
      @Override
      public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
        // doTransaction can be called more than once; each call overwrites the count, so
        // onComplete sees the last value. A null value leaves the count at zero.
        if(mutableData.getValue() != null) {
          count[0] = ((Map) mutableData.getValue()).size();
        }
        // Aborting leaves the node unchanged; the transaction is only used to read the value it
        // was handed.
        return Transaction.abort();
      }

      @Override
      public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
        // The error and committed arguments are ignored; only the captured count decides between
        // success and error.
        if(count[0] > 0) {
          callback.onSuccess(count[0]);
        } else {
          callback.onError(new Exception("No local data available"));
        }
      }
    });
  }

  /**
   * Same aborted-transaction count as countCompanions, applied to the flowers node.
   */
  @Override
  public void countFlowers(final APICountCallback callback) {
    final int[] count = {0};
    FirebaseDatabase.getInstance().getReference(FLOWERS).runTransaction(new Transaction.Handler() {
      @NonNull
      @Override
      public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
        if(mutableData.getValue() != null) {
          count[0] = ((Map) mutableData.getValue()).size();
        }
        return Transaction.abort();
      }

      @Override
      public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
        if(count[0] > 0) {
          callback.onSuccess(count[0]);
        } else {
          callback.onError(new Exception("No local data available"));
        }
      }
    });
  }

  /**
   * Same aborted-transaction count as countCompanions, applied to the foes node.
   */
  @Override
  public void countFoes(final APICountCallback callback) {
    final int[] count = {0};
    FirebaseDatabase.getInstance().getReference(FOES).runTransaction(new Transaction.Handler() {
      @NonNull
      @Override
      public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
        if(mutableData.getValue() != null) {
          count[0] = ((Map) mutableData.getValue()).size();
        }
        return Transaction.abort();
      }

      @Override
      public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
        if(count[0] > 0) {
          callback.onSuccess(count[0]);
        } else {
          callback.onError(new Exception("No local data available"));
        }
      }
    });
  }

  /**
   * Same aborted-transaction count as countCompanions, applied to the fruits node.
   */
  @Override
  public void countFruits(final APICountCallback callback) {
    final int[] count = {0};
    FirebaseDatabase.getInstance().getReference(FRUITS).runTransaction(new Transaction.Handler() {
      @NonNull
      @Override
      public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
        if(mutableData.getValue() != null) {
          count[0] = ((Map) mutableData.getValue()).size();
        }
        return Transaction.abort();
      }

      @Override
      public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
        if(count[0] > 0) {
          callback.onSuccess(count[0]);
        } else {
          callback.onError(new Exception("No local data available"));
        }
      }
    });
  }

  /**
   * Same aborted-transaction count as countCompanions, applied to the herbs node.
   */
  @Override
  public void countHerbs(final APICountCallback callback) {
    final int[] count = {0};
    FirebaseDatabase.getInstance().getReference(HERBS).runTransaction(new Transaction.Handler() {
      @NonNull
      @Override
      public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
        if(mutableData.getValue() != null) {
          count[0] = ((Map) mutableData.getValue()).size();
        }
        return Transaction.abort();
      }

      @Override
      public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
        if(count[0] > 0) {
          callback.onSuccess(count[0]);
        } else {
          callback.onError(new Exception("No local data available"));
        }
      }
    });
  }

  /**
   * Same aborted-transaction count as countCompanions, applied to the sayings node, across every
   * language.
   */
  @Override
  public void countSayings(final APICountCallback callback) {
    final int[] count = {0};
    FirebaseDatabase.getInstance().getReference(SAYINGS).runTransaction(new Transaction.Handler() {
      @NonNull
      @Override
      public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
        if(mutableData.getValue() != null) {
          count[0] = ((Map) mutableData.getValue()).size();
        }
        return Transaction.abort();
      }

      @Override
      public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
        if(count[0] > 0) {
          callback.onSuccess(count[0]);
        } else {
          callback.onError(new Exception("No local data available"));
        }
      }
    });
  }

  /**
   * Same aborted-transaction count as countCompanions, applied to the vegetables node.
   */
  @Override
  public void countVegetables(final APICountCallback callback) {
    final int[] count = {0};
    FirebaseDatabase.getInstance().getReference(VEGETABLES).runTransaction(new Transaction.Handler() {
      @NonNull
      @Override
      public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
        if(mutableData.getValue() != null) {
          count[0] = ((Map) mutableData.getValue()).size();
        }
        return Transaction.abort();
      }

      @Override
      public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
        if(count[0] > 0) {
          callback.onSuccess(count[0]);
        } else {
          callback.onError(new Exception("No local data available"));
        }
      }
    });
  }

  /**
   * Reads the whole companions node once and returns its values; node keys are dropped and the
   * order is that of a HashMap, so callers must not rely on it.
   */
  @Override
  public void fetchCompanions(final APIListCallback<Companion> callback) {
    Query query = databaseReference.child(COMPANIONS);
    // keepSynced(true) keeps this location mirrored in the client's local cache after the read,
    // not just for this one listener.
    query.keepSynced(true);
    query.addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The anonymous GenericTypeIndicator subclass carries the full generic type, so the SDK
        // decodes each child into a Companion keyed by its node key.
        HashMap<String, Companion> companions = dataSnapshot.getValue(new GenericTypeIndicator<HashMap<String, Companion>>() {
        });
        callback.onSuccess(new ArrayList<>(companions.values()));
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Same whole-node read as fetchCompanions, decoding each child of the flowers node into a
   * Flower; no garden filtering is applied.
   */
  @Override
  public void fetchFlowers(final APIListCallback<Flower> callback) {
    Query query = databaseReference.child(FLOWERS);
    query.keepSynced(true);
    query.addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        HashMap<String, Flower> flowers = dataSnapshot.getValue(new GenericTypeIndicator<HashMap<String, Flower>>() {
        });
        callback.onSuccess(new ArrayList<>(flowers.values()));
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Reads the foes node the same way as fetchCompanions; foes share the Companion model, so each
   * child decodes into a Companion.
   */
  @Override
  public void fetchFoes(final APIListCallback<Companion> callback) {
    Query query = databaseReference.child(FOES);
    query.keepSynced(true);
    query.addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        HashMap<String, Companion> companions = dataSnapshot.getValue(new GenericTypeIndicator<HashMap<String, Companion>>() {
        });
        callback.onSuccess(new ArrayList<>(companions.values()));
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Same whole-node read as fetchCompanions for the fruits node; the unsorted, unfiltered values
   * become the list.
   */
  @Override
  public void fetchFruits(final APIListCallback<Fruit> callback) {
    Query query = databaseReference.child(FRUITS);
    query.keepSynced(true);
    query.addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        HashMap<String, Fruit> fruits = dataSnapshot.getValue(new GenericTypeIndicator<HashMap<String, Fruit>>() {
        });
        callback.onSuccess(new ArrayList<>(fruits.values()));
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Same whole-node read as fetchCompanions for the herbs node; the unsorted, unfiltered values
   * become the list.
   */
  @Override
  public void fetchHerbs(final APIListCallback<Herb> callback) {
    Query query = databaseReference.child(HERBS);
    query.keepSynced(true);
    query.addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        HashMap<String, Herb> herbs = dataSnapshot.getValue(new GenericTypeIndicator<HashMap<String, Herb>>() {
        });
        callback.onSuccess(new ArrayList<>(herbs.values()));
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Handler() binds to the calling thread's Looper, so this method must be called from a thread
   * that has one, such as the main thread.
   */
  @Override
  public void fetchMeta(final APIObjectCallback<Meta> callback) {
    final Handler timeoutHandler = new Handler();
    // Fallback path: if the transaction below has not completed within 10,000 ms, a plain one-time
    // read of the meta node runs instead.
    timeoutHandler.postDelayed(() -> {
      databaseReference.child(META).addListenerForSingleValueEvent(new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
          // Unlike the transaction path, a null Meta here is reported as an error.
          Meta meta = dataSnapshot.getValue(Meta.class);
          if (meta != null) {
            callback.onSuccess(meta);
          } else {
            callback.onError(new Exception("Failed to get Meta DataSnapshot"));
          }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
          callback.onError(databaseError.toException());
        }
      });
    }, 10000L);

    // A transaction that returns the data unchanged; when it commits, its snapshot carries the
    // current value of the meta node.
    FirebaseDatabase.getInstance().getReference(META).runTransaction(new Transaction.Handler() {
      @NonNull
      @Override
      public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
        // Writes back exactly what was read, so a commit leaves the stored meta as it was.
        return Transaction.success(mutableData);
      }

      @Override
      public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
        // Drops the pending fallback read; if the 10 seconds have already passed, that read is
        // already running and this has no effect on it.
        timeoutHandler.removeCallbacksAndMessages(null);
        // Success needs no error, a committed transaction (b) and a non-null snapshot; the decoded
        // Meta is then passed on even if it decodes to null.
        if(databaseError == null && b && dataSnapshot != null) {
          Meta meta = dataSnapshot.getValue(Meta.class);
          callback.onSuccess(meta);
        } else {
          callback.onError(new Exception("Failed to get Meta DataSnapshot"));
        }
      }
    });
  }

  /**
   * Reads sayings in every language, unlike retrieveSayings, which keeps only the current
   * language; keys are dropped and order is unspecified.
   */
  @Override
  public void fetchSayings(final APIListCallback<Saying> callback) {
    Query query = databaseReference.child(SAYINGS);
    query.keepSynced(true);
    query.addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        HashMap<String, Saying> sayings = dataSnapshot.getValue(new GenericTypeIndicator<HashMap<String, Saying>>() {
        });
        callback.onSuccess(new ArrayList<>(sayings.values()));
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Same whole-node read as fetchCompanions for the vegetables node; results are neither sorted
   * nor filtered by garden preferences.
   */
  @Override
  public void fetchVegetables(final APIListCallback<Vegetable> callback) {
    Query query = databaseReference.child(VEGETABLES);
    query.keepSynced(true);
    query.addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        HashMap<String, Vegetable> vegetables = dataSnapshot.getValue(new GenericTypeIndicator<HashMap<String, Vegetable>>() {
        });
        callback.onSuccess(new ArrayList<>(vegetables.values()));
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Finds a fruit whose parseId child equals the given value. Only the first matching child is
   * decoded and any others are ignored; the result goes through a Plant callback, so the three
   * find methods share one signature.
   */
  @Override
  public void findFruitWithParseId(final String parseId, final APIObjectCallback<Plant> callback) {
    databaseReference.child(FRUITS).orderByChild("parseId").equalTo(parseId).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The query result is a parent snapshot whose children are the matches; having none means
        // no fruit carries that parseId.
        if (dataSnapshot.getChildren().iterator().hasNext()) {
          DataSnapshot snapshot = dataSnapshot.getChildren().iterator().next();
          callback.onSuccess(snapshot.getValue(Fruit.class));
        } else {
          callback.onError(new Exception("No plant found"));
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Same parseId lookup as findFruitWithParseId, run on the herbs node and decoded as a Herb.
   */
  @Override
  public void findHerbWithParseId(final String parseId, final APIObjectCallback<Plant> callback) {
    databaseReference.child(HERBS).orderByChild("parseId").equalTo(parseId).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.getChildren().iterator().hasNext()) {
          DataSnapshot snapshot = dataSnapshot.getChildren().iterator().next();
          callback.onSuccess(snapshot.getValue(Herb.class));
        } else {
          callback.onError(new Exception("No plant found"));
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Same parseId lookup as findFruitWithParseId, run on the vegetables node and decoded as a
   * Vegetable.
   */
  @Override
  public void findVegetableWithParseId(final String parseId, final APIObjectCallback<Plant> callback) {
    databaseReference.child(VEGETABLES).orderByChild("parseId").equalTo(parseId).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.getChildren().iterator().hasNext()) {
          DataSnapshot snapshot = dataSnapshot.getChildren().iterator().next();
          callback.onSuccess(snapshot.getValue(Vegetable.class));
        } else {
          callback.onError(new Exception("No plant found"));
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Normalises the query to a capital first letter and lower-case rest, then runs a prefix search
   * on vegetable names in the current language. The query must be non-empty, because substring(0,
   * 1) throws StringIndexOutOfBoundsException on "". Example: "tOMato" becomes "Tomato".
   */
  @Override
  public void queryPlants(final String query, final APIListCallback<Plant> callback) {
    final ArrayList<Plant> queriedPlants = new ArrayList<>();
    String name = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
    // The search path is plantLocals/<current language>/name inside each vegetable.
    queryVegetables(name, "plantLocals/" + Constants.getCurrentLanguage() + "/name", queriedPlants, callback);
    // Only vegetables are searched; the other categories count as already queried
    herbsQueried = true;
    // queryFinished requires all four flags, so these must be true by the time the vegetable
    // listener reports, or no result would be delivered.
    fruitsQueried = true;
    flowersQueried = true;
  }

  /**
   * Chooses the field to match from the plant's runtime type: Herb uses fromHerb, Fruit uses
   * fromFruit, and any other plant, Flower included, uses fromVegetable. The value matched is
   * plant.getKey().
   */
  @Override
  public void retrieveCompanions(final Plant plant, final APIListCallback<Companion> callback) {
    String plantIdKey;
    if (plant instanceof Herb) {
      plantIdKey = "fromHerb";
    } else if (plant instanceof Fruit) {
      plantIdKey = "fromFruit";
    } else {
      plantIdKey = "fromVegetable";
    }
    databaseReference.child(COMPANIONS).orderByChild(plantIdKey).equalTo(plant.getKey()).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // With no matches the snapshot value is null; that case is reported as success with an
        // empty list rather than as an error.
        HashMap<String, Companion> map = dataSnapshot.getValue(new GenericTypeIndicator<HashMap<String, Companion>>() {
        });
        ArrayList<Companion> companions;
        if (map != null) {
          companions = new ArrayList<>(map.values());
        } else {
          companions = new ArrayList<>();
        }
        callback.onSuccess(companions);
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * orderByKey().equalTo(id) selects at most one child, the one stored under key id; if none
   * exists the error message carries the id.
   */
  @Override
  public void retrieveFlower(final String id, final APIObjectCallback<Flower> callback) {
    databaseReference.child(FLOWERS).orderByKey().equalTo(id).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.getChildren().iterator().hasNext()) {
          DataSnapshot flowerSnapShot = dataSnapshot.getChildren().iterator().next();
          Flower flower = flowerSnapShot.getValue(Flower.class);
          callback.onSuccess(flower);
        } else {
          callback.onError(new Exception("No flower found with id: " + id));
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Orders flowers by their name in the current language and starts at "A", so children with no
   * name at that path, or a name sorting before "A" such as one starting with a digit, are left
   * out. Results keep that name order.
   */
  @Override
  public void retrieveFlowers(final APIListCallback<Flower> callback) {
    databaseReference.child(FLOWERS).orderByChild("plantLocals/" + Constants.getCurrentLanguage() + "/name").startAt("A").addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // An empty query result is an error, yet a list emptied by the preference filter below is
        // still delivered as success.
        if (dataSnapshot.getChildrenCount() > 0) {
          List<Flower> flowers = new ArrayList<>((int) dataSnapshot.getChildrenCount());
          for (DataSnapshot flowerSnapshot : dataSnapshot.getChildren()) {
            Flower flower = flowerSnapshot.getValue(Flower.class);
            flowers.add(flower);
          }
          // When the my-garden setting is on, filterPlants removes entries from this list in place
          // before delivery; every narrower flower method below works on that reduced list.
          if (prefsUtil.isSuitableMyGarden()) {
            filterPlants(flowers, prefsUtil);
          }
          callback.onSuccess(flowers);
        } else {
          callback.onError(new Exception("No flowers found"));
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Keeps flowers whose day lies in the half-open range [from, to): with from 10 and to 20, day 10
   * is kept and day 20 is not. If from is not below to, the result is an empty list, still
   * reported as success.
   */
  @Override
  public void retrieveFlowersBetweenDays(final int from, final int to, final APIListCallback<Flower> callback) {
    retrieveFlowers(new APIListCallback<Flower>() {
      @Override
      public void onSuccess(List<Flower> flowers) {
        int size = flowers.size();
        List<Flower> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Flower flower = flowers.get(i);
          int day = flower.getDay();

          // Lower bound inclusive, upper bound exclusive, so adjacent ranges such as [0, 10) and
          // [10, 20) never share a flower.
          if (from <= day && day < to) {
            selected.add(flower);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Keeps flowers whose zone list contains the given zone; a flower without a zone list is
   * dropped. When the garden setting is on, the stored zone preference has already trimmed the
   * list before this check.
   */
  @Override
  public void retrieveFlowersForHardinessZone(final int hardiness, final APIListCallback<Flower> callback) {
    retrieveFlowers(new APIListCallback<Flower>() {
      @Override
      public void onSuccess(List<Flower> flowers) {
        int size = flowers.size();
        List<Flower> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Flower flower = flowers.get(i);
          List<Integer> hardinessZones = flower.getHardinessZones();

          if (hardinessZones != null && hardinessZones.contains(hardiness)) {
            selected.add(flower);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Keeps a flower when the month appears in its sow months or its plant months; a null list
   * simply counts as no match for that side.
   */
  @Override
  public void retrieveFlowersForMonth(final int month, final APIListCallback<Flower> callback) {
    retrieveFlowers(new APIListCallback<Flower>() {
      @Override
      public void onSuccess(List<Flower> flowers) {
        int size = flowers.size();
        List<Flower> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Flower flower = flowers.get(i);
          List<Integer> sowMonths = flower.getSowMonths();
          List<Integer> plantMonths = flower.getPlantMonths();

          if ((sowMonths != null && sowMonths.contains(month)) || (plantMonths != null && plantMonths.contains(month))) {
            selected.add(flower);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Keeps flowers whose pH lies in the inclusive band PH - 0.5 to PH + 0.5: with PH 6, pH 5.5 and
   * 6.5 are kept and 6.6 is not.
   */
  @Override
  public void retrieveFlowersForPH(final int PH, final APIListCallback<Flower> callback) {
    retrieveFlowers(new APIListCallback<Flower>() {
      @Override
      public void onSuccess(List<Flower> flowers) {
        int size = flowers.size();
        List<Flower> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Flower flower = flowers.get(i);
          double plantPH = flower.getpH();
          if (plantPH >= PH - 0.5 && plantPH <= PH + 0.5) {
            selected.add(flower);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Keeps flowers whose soil type equals the given value exactly; an empty selection is still
   * success.
   */
  @Override
  public void retrieveFlowersForSoilType(final int soilType, final APIListCallback<Flower> callback) {
    retrieveFlowers(new APIListCallback<Flower>() {
      @Override
      public void onSuccess(List<Flower> flowers) {
        int size = flowers.size();
        List<Flower> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Flower flower = flowers.get(i);

          if (flower.getSoilType() == soilType) {
            selected.add(flower);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Keeps flowers whose isSunny equals the flag, so false selects the flowers that are not marked
   * sunny rather than all of them.
   */
  @Override
  public void retrieveFlowersForSun(final boolean sunny, final APIListCallback<Flower> callback) {
    retrieveFlowers(new APIListCallback<Flower>() {
      @Override
      public void onSuccess(List<Flower> flowers) {
        int size = flowers.size();
        List<Flower> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Flower flower = flowers.get(i);

          if (flower.isSunny() == sunny) {
            selected.add(flower);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Keeps flowers whose water value equals the given one exactly, on the list already reduced by
   * the garden filter when that is on.
   */
  @Override
  public void retrieveFlowersForWater(final int water, final APIListCallback<Flower> callback) {
    retrieveFlowers(new APIListCallback<Flower>() {
      @Override
      public void onSuccess(List<Flower> flowers) {
        int size = flowers.size();
        List<Flower> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Flower flower = flowers.get(i);

          if (flower.getWater() == water) {
            selected.add(flower);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Same type-based field choice as retrieveCompanions (fromHerb, fromFruit, otherwise
   * fromVegetable), run against the foes node; no matches yield an empty list as success.
   */
  @Override
  public void retrieveFoes(final Plant plant, final APIListCallback<Companion> callback) {
    String plantIdKey;
    if (plant instanceof Herb) {
      plantIdKey = "fromHerb";
    } else if (plant instanceof Fruit) {
      plantIdKey = "fromFruit";
    } else {
      plantIdKey = "fromVegetable";
    }
    databaseReference.child(FOES).orderByChild(plantIdKey).equalTo(plant.getKey()).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        HashMap<String, Companion> map = dataSnapshot.getValue(new GenericTypeIndicator<HashMap<String, Companion>>() {
        });
        ArrayList<Companion> foes;
        if (map != null) {
          foes = new ArrayList<>(map.values());
        } else {
          foes = new ArrayList<>();
        }
        callback.onSuccess(foes);
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Looks up one fruit by its node key; at most one child can match, and a miss reports an error
   * naming the id.
   */
  @Override
  public void retrieveFruit(final String id, final APIObjectCallback<Fruit> callback) {
    databaseReference.child(FRUITS).orderByKey().equalTo(id).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.getChildren().iterator().hasNext()) {
          DataSnapshot fruitSnapShot = dataSnapshot.getChildren().iterator().next();
          Fruit fruit = fruitSnapShot.getValue(Fruit.class);
          callback.onSuccess(fruit);
        } else {
          callback.onError(new Exception("No fruit found with id: " + id));
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Same ordered read as retrieveFlowers for the fruits node: sorted by localized name from "A",
   * an empty result is an error, and the garden filter runs in place when enabled.
   */
  @Override
  public void retrieveFruits(final APIListCallback<Fruit> callback) {
    databaseReference.child(FRUITS).orderByChild("plantLocals/" + Constants.getCurrentLanguage() + "/name").startAt("A").addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.getChildrenCount() > 0) {
          List<Fruit> fruits = new ArrayList<>((int) dataSnapshot.getChildrenCount());
          for (DataSnapshot fruitSnapshot : dataSnapshot.getChildren()) {
            Fruit fruit = fruitSnapshot.getValue(Fruit.class);
            fruits.add(fruit);
          }
          if (prefsUtil.isSuitableMyGarden()) {
            filterPlants(fruits, prefsUtil);
          }
          callback.onSuccess(fruits);
        } else {
          callback.onError(new Exception("No fruits found"));
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Half-open day range [from, to) over the fruit list, as in retrieveFlowersBetweenDays; day
   * equal to to is excluded.
   */
  @Override
  public void retrieveFruitsBetweenDays(final int from, final int to, final APIListCallback<Fruit> callback) {
    retrieveFruits(new APIListCallback<Fruit>() {
      @Override
      public void onSuccess(List<Fruit> fruits) {
        int size = fruits.size();
        List<Fruit> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Fruit fruit = fruits.get(i);
          int day = fruit.getDay();

          if (from <= day && day < to) {
            selected.add(fruit);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Keeps fruits whose zone list contains the zone; fruits without a zone list never match.
   */
  @Override
  public void retrieveFruitsForHardinessZone(final int hardiness, final APIListCallback<Fruit> callback) {
    retrieveFruits(new APIListCallback<Fruit>() {
      @Override
      public void onSuccess(List<Fruit> fruits) {
        int size = fruits.size();
        List<Fruit> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Fruit fruit = fruits.get(i);
          List<Integer> hardinessZones = fruit.getHardinessZones();

          if (hardinessZones != null && hardinessZones.contains(hardiness)) {
            selected.add(fruit);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Keeps a fruit when the month is in its sow months or its plant months; null lists count as no
   * match.
   */
  @Override
  public void retrieveFruitsForMonth(final int month, final APIListCallback<Fruit> callback) {
    retrieveFruits(new APIListCallback<Fruit>() {
      @Override
      public void onSuccess(List<Fruit> fruits) {
        int size = fruits.size();
        List<Fruit> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Fruit fruit = fruits.get(i);
          List<Integer> sowMonths = fruit.getSowMonths();
          List<Integer> plantMonths = fruit.getPlantMonths();

          if ((sowMonths != null && sowMonths.contains(month)) || (plantMonths != null && plantMonths.contains(month))) {
            selected.add(fruit);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Inclusive band of plus or minus 0.5 around the integer PH, so PH 7 keeps fruits from 6.5 to
   * 7.5.
   */
  @Override
  public void retrieveFruitsForPH(final int PH, final APIListCallback<Fruit> callback) {
    retrieveFruits(new APIListCallback<Fruit>() {
      @Override
      public void onSuccess(List<Fruit> fruits) {
        int size = fruits.size();
        List<Fruit> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Fruit fruit = fruits.get(i);
          double plantPH = fruit.getpH();
          if (plantPH >= PH - 0.5 && plantPH <= PH + 0.5) {
            selected.add(fruit);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Exact soil type match over the fruits delivered by retrieveFruits.
   */
  @Override
  public void retrieveFruitsForSoilType(final int soilType, final APIListCallback<Fruit> callback) {
    retrieveFruits(new APIListCallback<Fruit>() {
      @Override
      public void onSuccess(List<Fruit> fruits) {
        int size = fruits.size();
        List<Fruit> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Fruit fruit = fruits.get(i);

          if (fruit.getSoilType() == soilType) {
            selected.add(fruit);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Keeps fruits whose isSunny equals the flag; false selects fruits not marked sunny.
   */
  @Override
  public void retrieveFruitsForSun(final boolean sun, final APIListCallback<Fruit> callback) {
    retrieveFruits(new APIListCallback<Fruit>() {
      @Override
      public void onSuccess(List<Fruit> fruits) {
        int size = fruits.size();
        List<Fruit> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Fruit fruit = fruits.get(i);

          if (fruit.isSunny() == sun) {
            selected.add(fruit);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Exact water value match over the fruits delivered by retrieveFruits; errors from that call are
   * passed through unchanged.
   */
  @Override
  public void retrieveFruitsForWater(final int water, final APIListCallback<Fruit> callback) {
    retrieveFruits(new APIListCallback<Fruit>() {
      @Override
      public void onSuccess(List<Fruit> fruits) {
        int size = fruits.size();
        List<Fruit> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Fruit fruit = fruits.get(i);

          if (fruit.getWater() == water) {
            selected.add(fruit);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Looks up one herb by its node key; at most one child can match, and a miss reports an error
   * naming the id.
   */
  @Override
  public void retrieveHerb(final String id, final APIObjectCallback<Herb> callback) {
    databaseReference.child(HERBS).orderByKey().equalTo(id).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.getChildren().iterator().hasNext()) {
          DataSnapshot herbSnapShot = dataSnapshot.getChildren().iterator().next();
          Herb herb = herbSnapShot.getValue(Herb.class);
          callback.onSuccess(herb);
        } else {
          callback.onError(new Exception("No herb found with id: " + id));
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Same ordered read as retrieveFlowers for the herbs node: sorted by localized name from "A", an
   * empty result is an error, and the garden filter runs in place when enabled.
   */
  @Override
  public void retrieveHerbs(final APIListCallback<Herb> callback) {
    databaseReference.child(HERBS).orderByChild("plantLocals/" + Constants.getCurrentLanguage() + "/name").startAt("A").addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.getChildrenCount() > 0) {
          List<Herb> herbs = new ArrayList<>((int) dataSnapshot.getChildrenCount());
          for (DataSnapshot herbSnapshot : dataSnapshot.getChildren()) {
            Herb herb = herbSnapshot.getValue(Herb.class);
            herbs.add(herb);
          }
          if (prefsUtil.isSuitableMyGarden()) {
            filterPlants(herbs, prefsUtil);
          }
          callback.onSuccess(herbs);
        } else {
          callback.onError(new Exception("No herbs found"));
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Half-open day range [from, to) over the herb list; from 5 and to 6 keeps only day 5.
   */
  @Override
  public void retrieveHerbsBetweenDays(final int from, final int to, final APIListCallback<Herb> callback) {
    retrieveHerbs(new APIListCallback<Herb>() {
      @Override
      public void onSuccess(List<Herb> herbs) {
        int size = herbs.size();
        List<Herb> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Herb herb = herbs.get(i);
          int day = herb.getDay();

          if (from <= day && day < to) {
            selected.add(herb);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Keeps herbs whose zone list contains the zone; herbs with no zone list are dropped.
   */
  @Override
  public void retrieveHerbsForHardinessZone(final int hardiness, final APIListCallback<Herb> callback) {
    retrieveHerbs(new APIListCallback<Herb>() {
      @Override
      public void onSuccess(List<Herb> herbs) {
        int size = herbs.size();
        List<Herb> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Herb herb = herbs.get(i);
          List<Integer> hardinessZones = herb.getHardinessZones();

          if (hardinessZones != null && hardinessZones.contains(hardiness)) {
            selected.add(herb);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Inclusive band of plus or minus 0.5 around PH; the herb's pH is a double, while PH is an int.
   */
  @Override
  public void retrieveHerbsForPH(final int PH, final APIListCallback<Herb> callback) {
    retrieveHerbs(new APIListCallback<Herb>() {
      @Override
      public void onSuccess(List<Herb> herbs) {
        int size = herbs.size();
        List<Herb> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Herb herb = herbs.get(i);
          double plantPH = herb.getpH();
          if (plantPH >= PH - 0.5 && plantPH <= PH + 0.5) {
            selected.add(herb);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Exact soil type match over the herbs delivered by retrieveHerbs.
   */
  @Override
  public void retrieveHerbsForSoilType(final int soilType, final APIListCallback<Herb> callback) {
    retrieveHerbs(new APIListCallback<Herb>() {
      @Override
      public void onSuccess(List<Herb> herbs) {
        int size = herbs.size();
        List<Herb> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Herb herb = herbs.get(i);

          if (herb.getSoilType() == soilType) {
            selected.add(herb);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Keeps herbs whose isSunny equals the flag; false selects herbs not marked sunny.
   */
  @Override
  public void retrieveHerbsForSun(final boolean sun, final APIListCallback<Herb> callback) {
    retrieveHerbs(new APIListCallback<Herb>() {
      @Override
      public void onSuccess(List<Herb> herbs) {
        int size = herbs.size();
        List<Herb> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Herb herb = herbs.get(i);

          if (herb.isSunny() == sun) {
            selected.add(herb);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Exact water value match over the herbs delivered by retrieveHerbs.
   */
  @Override
  public void retrieveHerbsForWater(final int water, final APIListCallback<Herb> callback) {
    retrieveHerbs(new APIListCallback<Herb>() {
      @Override
      public void onSuccess(List<Herb> herbs) {
        int size = herbs.size();
        List<Herb> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Herb herb = herbs.get(i);

          if (herb.getWater() == water) {
            selected.add(herb);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Finds the first child of parsePlants whose parseImageUrl equals the given URL and decodes it
   * as an ImageHolder; a miss reports an error containing the URL.
   */
  @Override
  public void retrieveImageHolderForImage(String imageUrl, final APIObjectCallback<ImageHolder> callback) {
    databaseReference.child("parsePlants").orderByChild("parseImageUrl").equalTo(imageUrl).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.getChildren().iterator().hasNext()) {
          DataSnapshot imageSnapshot = dataSnapshot.getChildren().iterator().next();
          ImageHolder imageHolder = imageSnapshot.getValue(ImageHolder.class);
          callback.onSuccess(imageHolder);
        } else {
          callback.onError(new Exception("No imageHolder found: " + imageUrl));
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Looks up parsePlants by node key, so the parse id is the key itself rather than a child field;
   * at most one child can match.
   */
  @Override
  public void retrieveImageHolderForParseId(String parseId, final APIObjectCallback<ImageHolder> callback) {
    databaseReference.child("parsePlants").orderByKey().equalTo(parseId).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.getChildren().iterator().hasNext()) {
          DataSnapshot imageSnapshot = dataSnapshot.getChildren().iterator().next();
          ImageHolder imageHolder = imageSnapshot.getValue(ImageHolder.class);
          callback.onSuccess(imageHolder);
        } else {
          callback.onError(new Exception("No imageHolder found: " + parseId));
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Same lookup as retrieveImageHolderForImage, matched on the parseThumbnailUrl child instead.
   */
  @Override
  public void retrieveImageHolderForThumb(String thumbUrl, final APIObjectCallback<ImageHolder> callback) {
    databaseReference.child("parsePlants").orderByChild("parseThumbnailUrl").equalTo(thumbUrl).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.getChildren().iterator().hasNext()) {
          DataSnapshot imageSnapshot = dataSnapshot.getChildren().iterator().next();
          ImageHolder imageHolder = imageSnapshot.getValue(ImageHolder.class);
          callback.onSuccess(imageHolder);
        } else {
          callback.onError(new Exception("No imageHolder found: " + thumbUrl));
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Collects the vegetable list, already garden-filtered when that setting is on, into one Plant
   * list, blocking the calling thread on a latch until retrieveVegetables has reported.
   */
  @Override
  public void retrievePlants(final APIListCallback<Plant> callback) {
    final List<Plant> plants = new ArrayList<>();
    // Exactly one remote call feeds the list, so the latch starts at one and a single countDown
    // releases await.
    final int expectedRemoteDataOperations = 1;
    final CountDownLatch countDownLatch = new CountDownLatch(expectedRemoteDataOperations);

    retrieveVegetables(new APIListCallback<Vegetable>() {
      @Override
      public void onSuccess(List<Vegetable> vegetables) {
        plants.addAll(vegetables);
        countDownLatch.countDown();
      }

      @Override
      public void onError(Exception error) {
        // An error only releases the latch and is not forwarded; the list stays empty, so the
        // caller receives "Plants not found" below.
        countDownLatch.countDown();
      }
    });

    try {
      countDownLatch.await();
      // The decision is made only after await returns, so both outcomes are reported on the thread
      // that called retrievePlants.
      if (plants.size() > 0) {
        callback.onSuccess(plants);
      } else {
        callback.onError(new Exception("Plants not found"));
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads only sayings whose language child equals the current language; none found is reported as
   * an error, not as an empty list.
   */
  @Override
  public void retrieveSayings(final APIListCallback<Saying> callback) {
    String language = Constants.getCurrentLanguage();

    databaseReference.child(SAYINGS).orderByChild("language").equalTo(language).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.getChildrenCount() > 0) {
          List<Saying> sayings = new ArrayList<>((int) dataSnapshot.getChildrenCount());
          for (DataSnapshot sayingSnapshot : dataSnapshot.getChildren()) {
            Saying saying = sayingSnapshot.getValue(Saying.class);
            sayings.add(saying);
          }
          callback.onSuccess(sayings);
        } else {
          callback.onError(new Exception("No sayings found"));
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Looks up one vegetable by its node key; at most one child can match, and a miss reports an
   * error naming the id.
   */
  @Override
  public void retrieveVegetable(final String id, final APIObjectCallback<Vegetable> callback) {
    databaseReference.child(VEGETABLES).orderByKey().equalTo(id).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.getChildren().iterator().hasNext()) {
          DataSnapshot vegetableSnapShot = dataSnapshot.getChildren().iterator().next();
          Vegetable vegetable = vegetableSnapShot.getValue(Vegetable.class);
          callback.onSuccess(vegetable);
        } else {
          callback.onError(new Exception("No vegetable found with id: " + id));
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Same ordered read as retrieveFlowers for the vegetables node: sorted by localized name from
   * "A", an empty result is an error, and the garden filter runs in place when enabled.
   */
  @Override
  public void retrieveVegetables(final APIListCallback<Vegetable> callback) {
    databaseReference.child(VEGETABLES).orderByChild("plantLocals/" + Constants.getCurrentLanguage() + "/name").startAt("A").addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.getChildrenCount() > 0) {
          List<Vegetable> vegetables = new ArrayList<>((int) dataSnapshot.getChildrenCount());
          for (DataSnapshot vegetableSnapshot : dataSnapshot.getChildren()) {
            Vegetable vegetable = vegetableSnapshot.getValue(Vegetable.class);
            vegetables.add(vegetable);
          }
          if (prefsUtil.isSuitableMyGarden()) {
            filterPlants(vegetables, prefsUtil);
          }
          callback.onSuccess(vegetables);
        } else {
          callback.onError(new Exception("No vegetables found"));
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Half-open day range [from, to) over the vegetable list, as in the other BetweenDays methods.
   */
  @Override
  public void retrieveVegetablesBetweenDays(final int from, final int to, final APIListCallback<Vegetable> callback) {
    retrieveVegetables(new APIListCallback<Vegetable>() {
      @Override
      public void onSuccess(List<Vegetable> vegetables) {
        int size = vegetables.size();
        List<Vegetable> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Vegetable vegetable = vegetables.get(i);
          int day = vegetable.getDay();

          if (from <= day && day < to) {
            selected.add(vegetable);
          }
        }

        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Keeps vegetables whose zone list contains the zone; vegetables with no zone list are dropped.
   */
  @Override
  public void retrieveVegetablesForHardinessZone(final int hardiness, final APIListCallback<Vegetable> callback) {
    retrieveVegetables(new APIListCallback<Vegetable>() {
      @Override
      public void onSuccess(List<Vegetable> vegetables) {
        int size = vegetables.size();
        List<Vegetable> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Vegetable vegetable = vegetables.get(i);
          List<Integer> hardinessZones = vegetable.getHardinessZones();

          if (hardinessZones != null && hardinessZones.contains(hardiness)) {
            selected.add(vegetable);
          }
        }

        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Keeps a vegetable when the month is in its sow months or its plant months; null lists count as
   * no match.
   */
  @Override
  public void retrieveVegetablesForMonth(final int month, final APIListCallback<Vegetable> callback) {
    retrieveVegetables(new APIListCallback<Vegetable>() {
      @Override
      public void onSuccess(List<Vegetable> vegetables) {
        int size = vegetables.size();
        List<Vegetable> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Vegetable vegetable = vegetables.get(i);
          List<Integer> sowMonths = vegetable.getSowMonths();
          List<Integer> plantMonths = vegetable.getPlantMonths();

          if ((sowMonths != null && sowMonths.contains(month)) || (plantMonths != null && plantMonths.contains(month))) {
            selected.add(vegetable);
          }
        }
        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Inclusive band of plus or minus 0.5 around PH: PH 5 keeps pH 4.5 through 5.5.
   */
  @Override
  public void retrieveVegetablesForPH(final int PH, final APIListCallback<Vegetable> callback) {
    retrieveVegetables(new APIListCallback<Vegetable>() {
      @Override
      public void onSuccess(List<Vegetable> vegetables) {
        int size = vegetables.size();
        List<Vegetable> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Vegetable vegetable = vegetables.get(i);
          double plantPH = vegetable.getpH();

          if (plantPH >= PH - 0.5 && plantPH <= PH + 0.5) {
            selected.add(vegetable);
          }
        }

        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Exact soil type match over the vegetables delivered by retrieveVegetables.
   */
  @Override
  public void retrieveVegetablesForSoilType(final int soilType, final APIListCallback<Vegetable> callback) {
    retrieveVegetables(new APIListCallback<Vegetable>() {
      @Override
      public void onSuccess(List<Vegetable> vegetables) {
        int size = vegetables.size();
        List<Vegetable> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Vegetable vegetable = vegetables.get(i);

          if (vegetable.getSoilType() == soilType) {
            selected.add(vegetable);
          }
        }

        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Keeps vegetables whose isSunny equals the flag; false selects vegetables not marked sunny.
   */
  @Override
  public void retrieveVegetablesForSun(final boolean sun, final APIListCallback<Vegetable> callback) {
    retrieveVegetables(new APIListCallback<Vegetable>() {
      @Override
      public void onSuccess(List<Vegetable> vegetables) {
        int size = vegetables.size();
        List<Vegetable> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Vegetable vegetable = vegetables.get(i);

          if (vegetable.isSunny() == sun) {
            selected.add(vegetable);
          }
        }

        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Exact water value match over the vegetables delivered by retrieveVegetables; errors are passed
   * through unchanged.
   */
  @Override
  public void retrieveVegetablesForWater(final int water, final APIListCallback<Vegetable> callback) {
    retrieveVegetables(new APIListCallback<Vegetable>() {
      @Override
      public void onSuccess(List<Vegetable> vegetables) {
        int size = vegetables.size();
        List<Vegetable> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          Vegetable vegetable = vegetables.get(i);

          if (vegetable.getWater() == water) {
            selected.add(vegetable);
          }
        }

        callback.onSuccess(selected);
      }

      @Override
      public void onError(Exception error) {
        callback.onError(error);
      }
    });
  }

  private void queryVegetables(final String query, final String queryPath, final List<Plant> queriedPlants, final APIListCallback<Plant> callback) {
    Query vegetablesQuery = databaseReference.child(VEGETABLES).orderByChild(queryPath).startAt(query).endAt(query + "\uf8ff");
    vegetablesQuery.addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Matches are appended to the list shared by the whole search; no garden filtering happens
        // on this path.
        for (DataSnapshot vegetableSnapshot : dataSnapshot.getChildren()) {
          Vegetable vegetable = vegetableSnapshot.getValue(Vegetable.class);
          queriedPlants.add(vegetable);
        }
        // Marked done before queryFinished so this category counts toward the four-flag check.
        vegetablesQueried = true;
        queryFinished(query, queriedPlants, callback);
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        // A failed query reports directly to the caller without going through queryFinished.
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Herb counterpart of queryVegetables: appends prefix matches to the shared list, sets
   * herbsQueried, then asks queryFinished whether every category is done.
   */
  private void queryHerbs(final String query, final String queryPath, final List<Plant> queriedPlants, final APIListCallback<Plant> callback) {
    Query herbsQuery = databaseReference.child(HERBS).orderByChild(queryPath).startAt(query).endAt(query + "\uf8ff");
    herbsQuery.addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        for (DataSnapshot herbSnapshot : dataSnapshot.getChildren()) {
          Herb herb = herbSnapshot.getValue(Herb.class);
          queriedPlants.add(herb);
        }
        herbsQueried = true;
        queryFinished(query, queriedPlants, callback);
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Fruit counterpart of queryVegetables: appends prefix matches to the shared list, sets
   * fruitsQueried, then asks queryFinished whether every category is done.
   */
  private void queryFruits(final String query, final String queryPath, final List<Plant> queriedPlants, final APIListCallback<Plant> callback) {
    Query fruitsQuery = databaseReference.child(FRUITS).orderByChild(queryPath).startAt(query).endAt(query + "\uf8ff");
    fruitsQuery.addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        for (DataSnapshot fruitSnapshot : dataSnapshot.getChildren()) {
          Fruit fruit = fruitSnapshot.getValue(Fruit.class);
          queriedPlants.add(fruit);
        }
        fruitsQueried = true;
        queryFinished(query, queriedPlants, callback);
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Flower counterpart of queryVegetables: appends prefix matches to the shared list, sets
   * flowersQueried, then asks queryFinished whether every category is done.
   */
  private void queryFlowers(final String query, final String queryPath, final List<Plant> queriedPlants, final APIListCallback<Plant> callback) {
    Query flowersQuery = databaseReference.child(FLOWERS).orderByChild(queryPath).startAt(query).endAt(query + "\uf8ff");
    flowersQuery.addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        for (DataSnapshot flowerSnapshot : dataSnapshot.getChildren()) {
          Flower flower = flowerSnapshot.getValue(Flower.class);
          queriedPlants.add(flower);
        }
        flowersQueried = true;
        queryFinished(query, queriedPlants, callback);
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        callback.onError(databaseError.toException());
      }
    });
  }

  /**
   * Delivers only when every category flag is true; before that it does nothing, so earlier
   * categories wait for the last one to report.
   */
  private void queryFinished(String query, List<Plant> queriedPlants, APIListCallback<Plant> callback) {
    if (vegetablesQueried && herbsQueried && fruitsQueried && flowersQueried) {
      if (queriedPlants.size() > 0) {
        // Collections.sort uses the natural ordering of Plant, so results from different
        // categories come back interleaved in that order rather than grouped by category.
        Collections.sort(queriedPlants);
        callback.onSuccess(queriedPlants);
      } else {
        callback.onError(new Exception("No plants found for " + query));
      }
      // All four flags are cleared after delivery, so the next search starts with no category
      // marked done.
      vegetablesQueried = false;
      herbsQueried = false;
      fruitsQueried = false;
      flowersQueried = false;
    }
  }

}
