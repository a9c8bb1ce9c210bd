package report.model.payload;

/**
 * The report payload an archive entry belongs to.
 */
public final class ArchiveBundle {
}
