/*
 * Accepts only a name exactly and case-sensitively equal to the one given to setFileName. Until
 * that setter is called, nothing matches.
 */
package com.brinebex.gardroid.utils.filefilter;

import java.io.File;
import java.io.FilenameFilter;

public class NameFileFilter implements FilenameFilter{
    private String fileName;

    @Override
    public boolean accept(File file, String name) {
        return name.equals(fileName);
    }

    public void setFileName(String fileName){
        this.fileName = fileName;
    }
}
