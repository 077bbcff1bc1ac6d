/*
 * Declares the contract for a sample entry, which is both a box and a container of child boxes. It
 * brings the Box and Container operations under one type and adds an offset, a get and set pair
 * for the data reference index, and a way to set the child list.
 */
package com.coremedia.iso.boxes.sampleentry;

import com.coremedia.iso.BoxParser;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.DataSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.List;

public interface SampleEntry extends Box, Container {

    long getOffset();

    @Override
    long getSize();

    int getDataReferenceIndex();

    void setDataReferenceIndex(int dataReferenceIndex);

    @Override
    void parse(DataSource dataSource, ByteBuffer header, long contentSize, BoxParser boxParser) throws IOException;

    @Override
    ByteBuffer getByteBuffer(long startPosition, long size) throws IOException;

    @Override
    Container getParent();

    @Override
    void setParent(Container parent);

    @Override
    String getType();

    @Override
    List<Box> getBoxes();

    @Override
    <T extends Box> List<T> getBoxes(Class<T> clazz);

    @Override
    <T extends Box> List<T> getBoxes(Class<T> clazz, boolean recursive);

    @Override
    void writeContainer(WritableByteChannel writableByteChannel) throws IOException;

    @Override
    void getBox(WritableByteChannel writableByteChannel) throws IOException;

    /**
     * Replaces the child list in a single call, whereas the inherited Container methods only read
     * the children or write them out.
     */
    void setBoxes(List<Box> boxes);
}
