package app.di;

/**
 * The application-wide component that activity and fragment components are built under.
 */
public interface ParentComponent {
}
