/*
 * Edits one note. onViewCreated reads noteId, myPlantId and bedId from the arguments, passes them
 * to NoteViewModel as a NoteRequest and observes the note resource. When a successful resource
 * arrives, onNoteResourceChanged stores the note along with a snapshot of its text, image and
 * date, which isPristine compares against the current values. Click listeners and the date picker
 * call the static handlers, which change the shared note field directly. save and deleteNote write
 * through the view model, broadcast an event locally and finish the activity.
 */
package com.brinebex.gardroid.note.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.NoteImageActivity;
import com.brinebex.gardroid.alert.detail.ResourceObserver;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.fragment.AbstractEditFragment;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.Status;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.mygarden.plant.detail.DatePickerListener;
import com.brinebex.gardroid.utils.image.ImageObtainer;
import com.brinebex.gardroid.utils.image.ImageRetrievable;
import com.brinebex.gardroid.utils.permission.PermissionManager;

import java.io.File;
import java.text.DateFormat;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Shows a single note (general, of a bed or of a my plant) to create, edit or delete it.
 */
public class NoteFragment extends AbstractEditFragment implements ImageRetrievable {

    /**
     * Filled by the injection in the constructor and used in onViewCreated to build NoteViewModel.
     */
    @Inject
    ViewModelProvider.Factory factory;

    private NoteViewModel viewModel;
    /**
     * Stays null until the first successful resource. The handlers, save and deleteNote
     * dereference it directly, so they depend on the load having succeeded.
     */
    private Note note;
    /**
     * Snapshot taken on load. A null note text is stored as an empty string, so it compares equal
     * to an empty EditText.
     */
    private String pristineText;
    private String pristineImage;
    private long pristineCreatedAt;

    private EditText edtNote;
    private ImageView imgNote;
    private ImageButton btnDeleteImage;
    private Button btnDate;
    private DateFormat dateFormat;
    /**
     * Mutable so the same instance can be handed to ImageObtainer.showImageDialog and refilled in
     * onRequestPermissionsResult; onActivityResult reads it for camera results.
     */
    private final StringBuilder currentPhotoPath = new StringBuilder();

    public NoteFragment() {
        // Injecting in the constructor fills factory before any lifecycle callback runs.
        Injector.component().inject(this);
    }

    /**
     * Setting the image to null counts as a change in isPristine only if the loaded note had an
     * image.
     */
    public static void onClearImageClick(NoteFragment fragment, View view) {
        fragment.note.setImage(null);
        fragment.showImage();
    }

    public static void onDateClick(NoteFragment fragment, View view) {
        // The picker opens on the note's current createdAt value, in milliseconds.
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                .setSelection(fragment.note.getCreatedAt())
                .build();
        picker.addOnPositiveButtonClickListener(new DatePickerListener(fragment, picker, 1));
        picker.show(fragment.getChildFragmentManager(), "MaterialDatePicker");
    }

    public static void onDateSelected(NoteFragment fragment, MaterialDatePicker picker, Long selection) {
        // The picked millisecond value replaces createdAt as is, and the button shows it in the
        // device's date format.
        fragment.note.setCreatedAt(selection);
        fragment.btnDate.setText(fragment.dateFormat.format(selection));
    }

    public static void onImageClick(NoteFragment fragment, View view) {
        String image = fragment.note.getImage();
        // The viewer gets the image path and the current text, including unsaved edits. Without an
        // image, the dialog for choosing or taking a photo opens instead.
        if (image != null) {
            // Show the image full screen
            Intent intent = new Intent(fragment.getActivity(), NoteImageActivity.class);
            intent.putExtra("noteImage", image);
            intent.putExtra("note_text", fragment.edtNote.getText().toString());
            fragment.startActivity(intent);
        } else {
            ImageObtainer.showImageDialog(fragment, fragment.requireActivity(), fragment.currentPhotoPath);
        }
    }

    public static void onNoteResourceChanged(NoteFragment fragment, Resource resource) {
        // Only a successful resource that has data is applied. Loading and error states leave
        // every field untouched, so note can stay null.
        if (resource != null && resource.status == Status.SUCCESS && resource.data != null) {
            fragment.note = (Note) resource.data;
            fragment.pristineText = fragment.note.getNoteText() == null ? "" : fragment.note.getNoteText();
            fragment.pristineImage = fragment.note.getImage();
            fragment.pristineCreatedAt = fragment.note.getCreatedAt();
            // The EditText is filled from the snapshot, so isPristine returns true right after the
            // load.
            fragment.edtNote.setText(fragment.pristineText);
            fragment.btnDate.setText(fragment.dateFormat.format(fragment.note.getCreatedAt()));
            fragment.showImage();
        }
    }

    /**
     * Without an image, clear cancels any pending Glide load into the view before the placeholder
     * is set, so a late load cannot overwrite the placeholder. The delete button is visible only
     * while an image is set.
     */
    private void showImage() {
        String image = note.getImage();
        if (image == null) {
            GlideApp.with(this).clear(imgNote);
            imgNote.setImageResource(R.drawable.ic_add_a_photo);
            btnDeleteImage.setVisibility(View.GONE);
        } else {
            GlideApp.with(this)
                    .load(image)
                    .apply(GardroidGlideModule.getFitCenterRequestOptions())
                    .into(imgNote);
            btnDeleteImage.setVisibility(View.VISIBLE);
        }
    }

    private void deleteNote() {
        // An id of 0 or less marks a note that was never saved, so nothing is deleted or
        // broadcast. The screen closes either way.
        if (note.getId() > 0) {
            viewModel.deleteNote(note);

            // Let the lists reload and offer to undo
            Intent intent = new Intent("note-delete-event");
            // putExtra accepts the note object itself, so receivers get the whole note, not just
            // its id.
            intent.putExtra("note", note);
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent);
        }
        requireActivity().finish();
    }

    @Override
    public boolean isPristine() {
        // A null note counts as unchanged. Otherwise the text, the image (compared null-safely
        // with Objects.equals) and the date must all match the snapshot.
        return note == null || (edtNote.getText().toString().equals(pristineText)
                && Objects.equals(note.getImage(), pristineImage) && note.getCreatedAt() == pristineCreatedAt);
    }

    @Override
    public void save() {
        // The text lives only in the EditText, so it is copied into the note just before saving.
        // The image and date were already set on the note when they changed.
        note.setNoteText(edtNote.getText().toString());
        viewModel.saveNote(note);

        // This broadcast carries no extras, so receivers learn only that a note changed.
        Intent intent = new Intent("note-event");
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent);

        requireActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results change nothing. A camera result prefixes the stored path, for example
        // /x/img.jpg becomes file:/x/img.jpg. A gallery result runs its URI through
        // getRealPathFromURI. A gallery result without data leaves the image as it was but still
        // redraws it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImageObtainer.REQUEST_CAMERA_IMAGE) {
                note.setImage("file:" + currentPhotoPath);
            } else if (requestCode == ImageObtainer.SELECT_FILE_IMAGE && data != null) {
                note.setImage(ImageObtainer.getRealPathFromURI(requireContext(), data.getData()));
            }
            showImage();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_note, menu);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_note, container, false);
        edtNote = view.findViewById(R.id.edt_note);
        imgNote = view.findViewById(R.id.img_note);
        btnDeleteImage = view.findViewById(R.id.btn_note_delete_image);
        btnDate = view.findViewById(R.id.btn_note_date);
        // Follows the user's locale and date settings; it needs a context, so it is created here.
        dateFormat = android.text.format.DateFormat.getDateFormat(requireContext());

        // The single listener class tells the delete, image and date buttons apart by the code it
        // is given.
        btnDeleteImage.setOnClickListener(new NoteFragmentClickListener(this, 0));
        imgNote.setOnClickListener(new NoteFragmentClickListener(this, 1));
        btnDate.setOnClickListener(new NoteFragmentClickListener(this, 2));

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            deleteNote();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty results array, which the platform returns when the request is interrupted,
        // counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == PermissionManager.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (granted) {
                // Clearing first means a capture whose file comes back null leaves the path empty,
                // not holding the previous photo's path.
                currentPhotoPath.delete(0, currentPhotoPath.length());
                File file = ImageObtainer.dispatchTakePictureIntent(requireActivity(), this, ImageObtainer.REQUEST_CAMERA_IMAGE);
                if (file != null) {
                    currentPhotoPath.append(file.getAbsolutePath());
                }
            } else {
                Toast.makeText(requireContext(), getString(R.string.access_write_storage_image_denied), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PermissionManager.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
            if (granted) {
                ImageObtainer.pickImageFromGallery(this, requireContext(), ImageObtainer.SELECT_FILE_IMAGE);
            } else {
                Toast.makeText(requireContext(), getString(R.string.access_read_storage_image_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing arguments or keys leave the ids at 0, because getLong defaults to 0.
        long noteId = 0, myPlantId = 0, bedId = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            noteId = arguments.getLong("noteId");
            myPlantId = arguments.getLong("myPlantId");
            bedId = arguments.getLong("bedId");
        }

        // Keyed to this fragment's ViewModelStore, so the same view model survives configuration
        // changes.
        viewModel = new ViewModelProvider(this, factory).get(NoteViewModel.class);
        // Bound to the view lifecycle, so updates stop when the view is destroyed, even if the
        // fragment lives on.
        viewModel.getNote().observe(getViewLifecycleOwner(), new ResourceObserver(this, 17));
        viewModel.setNoteRequest(new NoteRequest(noteId, myPlantId, bedId));
    }
}
