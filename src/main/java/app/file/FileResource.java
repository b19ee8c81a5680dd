/*
 * Wraps a non-null File as a Glide Resource. get returns the file itself, getResourceClass reports
 * the file's class, getSize is always 1 whatever the file's length, and recycle does nothing.
 */
package app.file;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public class FileResource implements Resource {

    public final Object file;


    public FileResource(File file) {
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class getResourceClass() {
        return this.file.getClass();
    }


    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
