package com.brinebex.gardroid.model.service.note;

import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Note;
import com.brinebex.gardroid.model.service.APIObjectCallback;

import java.util.List;

public interface NoteService {
    /**
     * Retrieves a note with a given ID
     * @param id note's id
     * @param callback APIObjectCallback to handle the returned note
     */
    public void getNote(long id, APIObjectCallback<Note> callback);

    /**
     * Get all notes for a specific bed
     * @param bed desired bed
     * @return list of notes
     */
    List<Note> getNotes(Bed bed);

    /**
     * Get all notes for a specific plant
     * @param myPlant desired plant
     * @return list of notes
     */
    List<Note> getNotes(MyPlant myPlant);

    /**
     * Get all notes that aren't associated with a specific bed or plant
     * @return list of notes
     */
    List<Note> getGeneralNotes();

    /**
     * Create a note in the database
     * @param note note to create
     */
    void createNote(Note note);

    /**
     * Delete a note from the database
     * @param note note to delete
     */
    void deleteNote(Note note);

    /**
     * Update a note in the database
     * @param note note to update
     */
    void updateNote(Note note);

    /**
     * Get all notes for a specific plant
     * @param myPlant desired plant
     * @return list of notes
     */
    List<Note> getNotesForPlant(MyPlant myPlant);
}
