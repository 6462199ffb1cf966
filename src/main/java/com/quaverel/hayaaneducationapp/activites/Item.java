package com.quaverel.hayaaneducationapp.activites;

import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * A File that also carries an icon for display in a list.
 */
public class Item extends File implements Comparable<File> {

        private Drawable icon;

        Item(String path, Drawable icon) {
            super(path);
            this.icon = icon;
        }

        Drawable getIcon() {
            return icon;
        }

        // Directories sort before files
        @Override
        public int compareTo(File o) {
            // Two directories or two files compare equal, so a stable sort keeps their existing
            // order inside each group.
            if (this.isDirectory() && o.isFile())
                return -1;
            else if (this.isFile() && o.isDirectory())
                return 1;
            else
                return 0;
        }

        // File.equals would use the compareTo above; equality stays by path, as for any File.
        @Override
        public boolean equals(Object o) {
            return o instanceof File && super.compareTo((File) o) == 0;
        }
    }
