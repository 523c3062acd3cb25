/*
 * Drives the notebook screens end to end under Robolectric. Each test seeds notes through
 * NoteDataSource, opens HomeActivity on its notes page, and builds NoteActivity from the intent
 * that the home screen recorded. It then checks both the stored rows and the grid's item count.
 * The first test stubs a camera app and the storage permission so the photo picker can finish,
 * then checks the saved text and image path. The second test edits a note, deletes it and brings
 * it back through the snackbar action. openNotebook sets the home and grid fields, so it must run
 * before any step that reads them.
 */
package com.brinebex.gardroid.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.Device;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.Waiter;
import com.brinebex.gardroid.activity.NoteImageActivity;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.database.NoteDataSource;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.note.detail.NoteActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The notebook: a note with a photo, editing it, deleting it with undo. */
@RunWith(RobolectricTestRunner.class)
public class NotebookTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private HomeActivity home;
    private RecyclerView grid;

    /**
     * Calls the home activity's navigation handler directly with the notes menu item instead of
     * tapping the drawer. Waiter.idle comes before the rcl_notes lookup so the switch to the notes
     * page has been processed first.
     */
    private void openNotebook() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.nav_note));
        Waiter.idle();
        grid = home.findViewById(R.id.rcl_notes);
    }

    /**
     * Builds the editor from the exact intent the home screen recorded, so whatever extras it put
     * on that intent reach NoteActivity.
     */
    private NoteActivity open(Intent intent) {
        return Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
    }

    @Test
    public void newNoteWithAPhotoAppearsInTheNotebook() throws Exception {
        Device.prepare(app);
        Note photoOnly = new Note();   // an earlier note of just a photo, no text
        photoOnly.setImage("file:/sdcard/Pictures/Gardroid_earlier.jpg");
        // Seeding a note that has an image and no text makes the final count of 2 possible and
        // shows that such a note is listed too.
        new NoteDataSource().insert(photoOnly);
        openNotebook();
        // The seeded row is awaited before creating, so the later count of 2 is exactly the seeded
        // note plus the new one.
        Waiter.until(() -> grid.getAdapter().getItemCount() == 1);
        home.findViewById(R.id.fab_create).performClick();
        // Under Robolectric the FAB only records the intent it starts; building NoteActivity from
        // that intent is what opens the editor.
        NoteActivity screen = open(shadowOf(home).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.edt_note)).setText("Sow the peas after the rain");

        // the device: a camera app, and the storage permission granted
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        // Registers a resolver for ACTION_IMAGE_CAPTURE so the package manager reports an app able
        // to take the photo.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The tap opens a chooser dialog; item 0 of its list is picked, and the next assertion
        // shows it is the capture path.
        screen.findViewById(R.id.img_note).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent photo = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.getAction());
        // No data intent comes back, so the image path checked below comes from the note screen
        // itself, not from the result.
        shadowOf(screen).receiveResult(photo, Activity.RESULT_OK, null);
        // the photo now opens full screen
        screen.findViewById(R.id.img_note).performClick();
        // With an image now set, the same tap starts NoteImageActivity, whose action bar title is
        // expected to carry the note's text.
        NoteImageActivity full = Robolectric.buildActivity(NoteImageActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("Sow the peas after the rain", full.getSupportActionBar().getTitle());
        shadowOf(screen).clickMenuItem(R.id.action_save);

        // The assertions expect the new note at index 0, ahead of the seeded photo-only note.
        List<Note> notes = new NoteDataSource().getGeneralNotes();
        assertEquals(2, notes.size());
        assertEquals("Sow the peas after the rain", notes.get(0).getNoteText());
        // Matched by pattern, not equality: only the file: scheme, a Pictures folder, the
        // Gardroid_ prefix and the .jpg suffix are fixed. The actual path is the failure message.
        assertTrue(notes.get(0).getImage(), notes.get(0).getImage().matches("file:/.*/Pictures/Gardroid_.*\\.jpg"));
        // Saving also finishes the editor.
        assertTrue(screen.isFinishing());
        // The open grid picks up the new note without the notebook being reopened.
        Waiter.until(() -> grid.getAdapter().getItemCount() == 2);
    }

    @Test
    public void noteIsEditedAndADeletedNoteComesBackWithUndo() throws Exception {
        Device.prepare(app);
        Note note = new Note();
        note.setNoteText("Buy seeds");
        new NoteDataSource().insert(note);
        openNotebook();
        Waiter.until(() -> grid.getAdapter().getItemCount() == 1);
        // Opens the seeded note from its grid row. The loaded text is awaited before setText so
        // the edit replaces it rather than racing the load.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        NoteActivity screen = open(shadowOf(home).getNextStartedActivity());
        EditText text = screen.findViewById(R.id.edt_note);
        Waiter.until(() -> "Buy seeds".equals(text.getText().toString()));
        text.setText("Buy pea seeds");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        // The edit updates the row in place: the first general note now carries the new text.
        assertEquals("Buy pea seeds", new NoteDataSource().getGeneralNotes().get(0).getNoteText());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen = open(shadowOf(home).getNextStartedActivity());
        Waiter.idle();
        // Deleting removes the row at once, before any undo is offered.
        shadowOf(screen).clickMenuItem(R.id.action_delete);
        assertEquals(0, new NoteDataSource().getGeneralNotes().size());
        Waiter.idle();
        // The undo is the action of a snackbar on the home screen, found by the Material library's
        // snackbar_action id. Clicking it puts the note back with its edited text, and the grid
        // shows it again.
        home.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals("Buy pea seeds", new NoteDataSource().getGeneralNotes().get(0).getNoteText());
        Waiter.until(() -> grid.getAdapter().getItemCount() == 1);
    }
}
