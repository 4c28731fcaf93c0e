package transport;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

/**
 * Fields are written and read in the same order, so writeExternal and readExternal must change
 * together.
 */
public final class Snapshot implements Externalizable {

    public boolean hasNote;
    public boolean hasReason;
    public boolean flagged = false;
    public String sessionKey = "";
    public String title;
    public ArrayList<String> entries = new ArrayList();
    public String note = "";
    public String reason = "";

    /**
     * Externalizable needs this public no-arg constructor to create an instance before
     * readExternal.
     */
    public Snapshot (){
        title = "";
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        this.sessionKey = in.readUTF();
        this.title = in.readUTF();
        int entryCount = in.readInt();
        // Entries are appended, not replaced, so reading into a filled instance keeps its earlier
        // items.
        for (int i = 0; i < entryCount; i++)
            entries.add(in.readUTF());
        // Optional values are preceded by a presence flag
        boolean addNote = in.readBoolean();
        if (addNote) {
            this.note = in.readUTF();
            hasNote = true;
        }
        boolean addReason = in.readBoolean();
        if (addReason) {
            this.reason = in.readUTF();
            hasReason = true;
        }
        flagged = in.readBoolean();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeUTF(this.sessionKey);
        out.writeUTF(this.title);
        out.writeInt(entries.size());
        for (String entry : entries) {
            out.writeUTF(entry);
        }
        // A note is written only when hasNote is set. Otherwise it is dropped.
        out.writeBoolean(hasNote);
        if (hasNote) {
            out.writeUTF(note);
        }

        out.writeBoolean(hasReason);
        if (hasReason) {
            out.writeUTF(reason);
        }
        out.writeBoolean(flagged);
    }
}
