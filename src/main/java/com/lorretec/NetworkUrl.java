package com.lorretec;

/** The model class of images loaded over the network. */
public final class NetworkUrl {
}
