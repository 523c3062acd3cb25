/*
 * Shows notes as a staggered grid, either for one bed or, when no positive bedId arrives in the
 * arguments, the general notes. onCreateView builds the views, reads bedId and registers two local
 * broadcast receivers. onActivityCreated then gets the NotesViewModel from the injected factory
 * and observes its notes, whose Resource state drives the progress indicator, the empty
 * placeholder and the adapter. Taps open NoteActivity with the bedId, while a dismissed note is
 * deleted through the view model and an undo snackbar is offered that saves it again.
 */
package com.brinebex.gardroid.note.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.note.detail.NoteActivity;
import com.brinebex.gardroid.utils.Converter;
import com.brinebex.gardroid.utils.recycler.itemtouch.ItemTouchHelperCallback;
import com.brinebex.gardroid.view.transitions.GridSpacingItemDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment showing notes for general and certain beds
 */

public class NotesFragment extends Fragment implements NoteAdapter.NoteAdapterListener {
    /**
     * Filled in by Dagger from the constructor, so it is set before onActivityCreated asks for the
     * view model.
     */
    @Inject
    ViewModelProvider.Factory factory;
    private RecyclerView rclNotes;
    private NoteAdapter noteAdapter;
    private FloatingActionButton fabNote;
    private CircularProgressIndicator prgNotes;
    private LinearLayout lltNoteEmpty;
    /**
     * Stays 0 when no arguments are given, which the view model treats as a request for the
     * general notes.
     */
    private long bedId;
    private NotesViewModel viewModel;

    private final BroadcastReceiver noteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.refreshNotes(bedId);
        }
    };

    /**
     * Reloads the list and, when the intent has extras, reads a "note" parcelable from them and
     * offers the same undo snackbar as a swipe.
     */
    private final BroadcastReceiver noteDeleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.refreshNotes(bedId);

            Bundle bundle = intent.getExtras();
            if (bundle != null){
                Note note = (Note) bundle.getParcelable("note");
                showSnackbar(note);
            }
        }
    };

    public NotesFragment() {
        // Required empty public constructor
        Injector.component().inject(this);
    }

    private void bindViewModel() {
        // Observing through the view lifecycle owner detaches the observer when the view is
        // destroyed, so a stale view is never updated.
        viewModel.getNotes().observe(getViewLifecycleOwner(), this::applyResource);

        // Fetches only when nothing is cached yet, so a retained view model reuses its list after
        // a configuration change.
        viewModel.loadNotes(bedId);
    }

    private void applyResource(final Resource<List<Note>> resource) {
        if(resource == null) return;
        switch (resource.status){
            case SUCCESS:
                noteAdapter.setNotes(resource.data);
                // A null list still reaches the adapter but leaves the placeholder as it was,
                // while an empty list shows it.
                if(resource.data != null) lltNoteEmpty.setVisibility(resource.data.size() == 0 ? View.VISIBLE : View.GONE);
                prgNotes.setVisibility(View.GONE);
                break;

            case LOADING:
                prgNotes.setVisibility(View.VISIBLE);
                break;

            case ERROR:
                // ERROR hides both the placeholder and the progress indicator, leaving the
                // adapter's previous contents on screen.
                Toast.makeText(getContext(), getString(R.string.error_notes_not_found), Toast.LENGTH_SHORT).show();
                lltNoteEmpty.setVisibility(View.GONE);
                prgNotes.setVisibility(View.GONE);
                break;
        }
    }

    private void onCreateNoteClick(View view) {
        Intent intent = new Intent(getActivity(), NoteActivity.class);
        intent.putExtra("bedId", bedId);
        startActivity(intent);
    }

    private void onUndoClick(Note note, View view) {
        viewModel.saveNote(note, bedId);
    }

    private void showSnackbar(Note note) {
        Snackbar.make(rclNotes, getString(R.string.note_deleted), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.undo), view -> onUndoClick(note, view))
                .show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this, factory).get(NotesViewModel.class);

        bindViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_notes, container, false);
        rclNotes = root.findViewById(R.id.rcl_notes);
        fabNote = root.findViewById(R.id.fab_create);
        fabNote.setOnClickListener(this::onCreateNoteClick);
        noteAdapter = new NoteAdapter(getActivity(), this);

        // The column count comes from an integer resource, so it can differ by screen
        // configuration.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                getResources().getInteger(R.integer.note_span_count),
                StaggeredGridLayoutManager.VERTICAL);
        rclNotes.setLayoutManager(layoutManager);
        rclNotes.setAdapter(noteAdapter);
        rclNotes.addItemDecoration(new GridSpacingItemDecoration(Converter.dpToPixels(requireContext(), 4)));

        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(noteAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rclNotes);

        prgNotes = root.findViewById(R.id.prg_notes);
        lltNoteEmpty = root.findViewById(R.id.llt_note_empty);
        final Bundle arguments = getArguments();
        // If the "bedId" key is absent, getLong returns 0.
        if(arguments != null) bedId = arguments.getLong("bedId");

        // These receivers are registered together with the view and unregistered in onDestroyView,
        // so they live only as long as the view does.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(noteReceiver, new IntentFilter("note-event"));
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(noteDeleteReceiver, new IntentFilter("note-delete-event"));

        return root;
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(noteReceiver);
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(noteDeleteReceiver);
        super.onDestroyView();
    }

    @Override
    public void onNoteClick(Note note) {
        Intent intent = new Intent(getActivity(), NoteActivity.class);
        // Passes the note's id together with the bedId, whereas onCreateNoteClick sends only the
        // bedId.
        intent.putExtra("noteId", note.getId());
        intent.putExtra("bedId", bedId);
        startActivity(intent);
    }

    @Override
    public void onNoteDismiss(Note note) {
        // The note is deleted immediately; undo recreates it with saveNote rather than cancelling
        // the delete.
        viewModel.deleteNote(note, bedId);
        showSnackbar(note);
    }
}
