/*
 * Firebase Realtime Database implementation of SayingService. Each call reads, once and without
 * staying subscribed, the children of the sayings node whose language field matches the app's
 * current language. Matching children are converted to Saying objects and passed to onSuccess. An
 * empty match or a cancelled read goes to onError instead, so this class never hands an empty list
 * to its callback.
 */
package com.brinebex.gardroid.home.saying;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.brinebex.gardroid.model.pojo.Saying;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SayingServiceImpl implements SayingService {

    private static final String SAYINGS = "sayings";

    private final DatabaseReference databaseReference;

    public SayingServiceImpl() {

        // Holds the database root; the sayings path is resolved per call below.
        databaseReference = FirebaseDatabase.getInstance().getReference();
    }

    @Override
    public void retrieveSayings(APIListCallback<Saying> callback) {

        // The language is read on every call, so a language change takes effect on the next fetch.
        String currentLanguage = Constants.getCurrentLanguage();

        DatabaseReference sayingsRef = databaseReference.child(SAYINGS);
        sayingsRef
                .orderByChild("language")
                .equalTo(currentLanguage)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (dataSnapshot.getChildrenCount() > 0) {
                            // getChildrenCount returns a long; the cast only sets the list's
                            // initial capacity.
                            List<Saying> sayingList = new ArrayList<Saying>((int) dataSnapshot.getChildrenCount());

                            for (DataSnapshot saying : dataSnapshot.getChildren()) {
                                sayingList.add(saying.getValue(Saying.class));
                            }
                            callback.onSuccess(sayingList);
                        } else {
                            callback.onError(new Exception("No sayings found"));
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError firebaseError) {

                        // Converts the database error into an exception so both failure paths use
                        // the same callback method.
                        callback.onError(firebaseError.toException());
                    }
                });
    }
}
