/*
 * Holds the note id and the owning plant and bed ids that select one note, and compares them by
 * value.
 */
package com.brinebex.gardroid.note.detail;

public class NoteRequest {
    private long noteId;
    private long myPlantId;
    private long bedId;

    public NoteRequest(long noteId, long myPlantId, long bedId) {
        this.noteId = noteId;
        this.myPlantId = myPlantId;
        this.bedId = bedId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NoteRequest noteRequest = (NoteRequest) obj;
        // All three ids must match. equals and hashCode use the same fields, so equal requests
        // also hash alike.
        return this.noteId == noteRequest.noteId && this.myPlantId == noteRequest.myPlantId && this.bedId == noteRequest.bedId;
    }

    public long getBedId() {
        return this.bedId;
    }

    public long getMyPlantId() {
        return this.myPlantId;
    }

    public long getNoteId() {
        return this.noteId;
    }

    @Override
    public int hashCode() {
        // Combines the three id hashes with the multiplier 31. For example, ids 1, 0, 0 give
        // (1*31+0)*31+0 = 961.
        return (Long.hashCode(this.noteId) * 31 + Long.hashCode(this.myPlantId)) * 31 + Long.hashCode(this.bedId);
    }
}
