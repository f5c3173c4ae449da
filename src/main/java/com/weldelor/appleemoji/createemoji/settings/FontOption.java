/*
 * Describes a font by a name, with an optional label and an optional size chosen by which
 * constructor is called.
 */
package com.weldelor.appleemoji.createemoji.settings;

public class FontOption {

    private String name;
    private String label;
    private int size;

    /**
     * Size is not passed, so it stays 0.
     */
    public FontOption(String name, String label) {
        this.name = name;
        this.label = label;
    }

    public FontOption(String name, String label, int size) {
        this.name = name;
        this.label = label;
        this.size = size;
    }


    /**
     * Label is not passed, so it stays null; for example, new FontOption("a", 12) gives label null
     * and size 12.
     */
    public FontOption(String name, int size) {
        this.name = name;
        this.size = size;
    }

    /**
     * Label stays null and size stays 0.
     */
    public FontOption(String name) {
        this.name = name;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
