package com.lorretec;

/** Marks the role that turns a drive listing into the current folder's children. */
public interface DriveListingHandler {
}
