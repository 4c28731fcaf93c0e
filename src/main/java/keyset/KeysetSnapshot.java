/*
 * Holds monitoring annotations, a list of key entries and an optional primary key id, with
 * equality over those fields. Each KeysetEntry carries a Tink KeyStatus, a numeric id, a type
 * string and a prefix string, and two entries are equal only when all four match. Snapshots
 * compare their entry lists with List.equals, so the order of entries counts.
 */
package keyset;

import com.google.crypto.tink.KeyStatus;
import com.google.crypto.tink.monitoring.MonitoringAnnotations;

import java.util.List;
import java.util.Objects;

/** Annotations, key entries and primary key id of a keyset. */
public final class KeysetSnapshot {
  public final MonitoringAnnotations annotations;
  public final List<KeysetEntry> entries;
  /**
   * Boxed so that it may be null; equals uses Objects.equals, so two null ids count as equal.
   */
  public final Integer primaryKeyId;

  /** An entry in {@link KeysetSnapshot} that contains information about a single key. */
  public static final class KeysetEntry {
    public final KeyStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeysetEntry(
        KeyStatus status,
        int keyId,
        String keyType,
        String keyPrefix
    ) {
      this.status = status;
      this.keyId = keyId;
      this.keyType = keyType;
      this.keyPrefix = keyPrefix;
    }

    @Override
    public boolean equals(Object other) {
      if (!(other instanceof KeysetEntry)) {
        return false;
      }
      KeysetEntry that = (KeysetEntry) other;
      // keyType and keyPrefix must be non-null, since equals calls their equals method directly.
      return this.status == that.status
          && this.keyId == that.keyId
          && this.keyType.equals(that.keyType)
          && this.keyPrefix.equals(that.keyPrefix);
    }

    @Override
    public int hashCode() {
      return Objects.hash(status, keyId, keyType, keyPrefix);
    }

    @Override
    public String toString() {
      // Example: an entry with key id 42 prints keyId=42 inside the parentheses, with the type and
      // prefix in single quotes.
      return String.format(
          "(status=%s, keyId=%s, keyType='%s', keyPrefix='%s')",
          status, keyId, keyType, keyPrefix);
    }
  }

  public KeysetSnapshot(
      MonitoringAnnotations annotations,
      List<KeysetEntry> entries,
      Integer primaryKeyId) {
    this.annotations = annotations;
    this.entries = entries;
    this.primaryKeyId = primaryKeyId;
  }

  public KeysetSnapshot() {
    // Throws NullPointerException at once, so usable instances come only from the three-argument
    // constructor.
    throw null;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof KeysetSnapshot)) {
      return false;
    }
    KeysetSnapshot that = (KeysetSnapshot) other;
    // annotations and entries must be non-null here, while the primary key id may be null.
    return this.annotations.equals(that.annotations)
        && this.entries.equals(that.entries)
        && Objects.equals(this.primaryKeyId, that.primaryKeyId);
  }

  @Override
  public int hashCode() {
    // primaryKeyId is left out of the hash; equal snapshots still hash alike because they share
    // equal annotations and entries.
    return Objects.hash(annotations, entries);
  }

  @Override
  public String toString() {
    return String.format(
        "(annotations=%s, entries=%s, primaryKeyId=%s)",
        annotations, entries, primaryKeyId);
  }
}
