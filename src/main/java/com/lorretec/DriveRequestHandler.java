package com.lorretec;

/** Marks the role that asks a drive for a file's address (requestFileUrl). */
public interface DriveRequestHandler {
}
