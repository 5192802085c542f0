/*
 * Holds one share record (two int ids, a title, an int time, text content, a list of image byte
 * buffers and a list of image URLs) and serializes it with Apache Thrift. The read and write
 * methods look up the protocol's scheme class in the schemes map and hand the struct to either a
 * field-tagged standard scheme or a compact tuple scheme that leads with a presence bitmask.
 * Presence of the three int fields is tracked in a shared BitSet, while each object field counts
 * as present exactly when it is non-null. The _Fields enum and metaDataMap tie every field to its
 * wire id, name and type. Java serialization is routed through the Thrift compact protocol instead
 * of default field serialization.
 */
package com.belvetia.doctor.rpc;

import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class Share implements TBase<Share, Share._Fields>, Serializable, Cloneable {
    /**
     * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme writes no
     * struct header.
     */
    private static final TStruct STRUCT_DESC = new TStruct("Share");

    /**
     * The short is the field id on the wire and must match _Fields and the read switch.
     */
    private static final TField SHARE_ID_FIELD_DESC = new TField("share_id", TType.I32, (short) 1);

    private static final TField DOCTOR_ID_FIELD_DESC = new TField("doctor_id", TType.I32, (short) 2);

    private static final TField TITLE_FIELD_DESC = new TField("title", TType.STRING, (short) 3);

    private static final TField SHARE_TIME_FIELD_DESC = new TField("share_time", TType.I32, (short) 4);

    private static final TField SHARE_CONTENT_FIELD_DESC = new TField("share_content", TType.STRING, (short) 5);

    /**
     * Elements of the list are binary (TType.STRING). The element type is given when the list header is
     * written.
     */
    private static final TField IMAGE_BINARY_FIELD_DESC = new TField("image_binary", TType.LIST, (short) 6);

    /**
     * Same list-of-STRING layout as field 6, but its elements are read and written as text rather
     * than raw bytes.
     */
    private static final TField IMAGE_URL_FIELD_DESC = new TField("image_url", TType.LIST, (short) 7);

    /**
     * Keyed by the class a protocol reports from getScheme(); read and write look it up on every
     * call, and only these two scheme classes have entries.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    static {
        // Field-tagged encoding, used by protocols that report StandardScheme.
        schemes.put(StandardScheme.class, new ShareStandardSchemeFactory());
        // Positional encoding, used by TTupleProtocol.
        schemes.put(TupleScheme.class, new ShareTupleSchemeFactory());
    }

    /**
     * Public, so callers may assign it directly; a direct assignment leaves SHARE_ID_ISSET_ID
     * unchanged, whereas setShare_id also marks the field as set.
     */
    public int share_id;

    public int doctor_id;

    /**
     * No bit is kept for title; its presence is simply whether it is non-null.
     */
    public String title;

    public int share_time;

    public String share_content;

    /**
     * Presence is non-nullness; an empty list still counts as set and is still written.
     */
    public List<ByteBuffer> image_binary;

    public List<String> image_url;

    /**
     * Bit positions inside __isset_bit_vector; only the three int fields need bits, because an int
     * cannot be null to signal absence.
     */
    private static final int SHARE_ID_ISSET_ID = 0;

    private static final int DOCTOR_ID_ISSET_ID = 1;

    private static final int SHARE_TIME_ISSET_ID = 2;

    /**
     * Presence flags for share_id, doctor_id and share_time at positions 0, 1 and 2; the copy
     * constructor, setters, unsetters and both read paths all update it.
     */
    private BitSet __isset_bit_vector = new BitSet(3);

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps entries in _Fields declaration order, which matches wire-id order.
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.SHARE_ID, new org.apache.thrift.meta_data.FieldMetaData("share_id", TFieldRequirementType.DEFAULT, new org.apache.thrift.meta_data.FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.DOCTOR_ID, new org.apache.thrift.meta_data.FieldMetaData("doctor_id", TFieldRequirementType.DEFAULT, new org.apache.thrift.meta_data.FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.TITLE, new org.apache.thrift.meta_data.FieldMetaData("title", TFieldRequirementType.DEFAULT, new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.SHARE_TIME, new org.apache.thrift.meta_data.FieldMetaData("share_time", TFieldRequirementType.DEFAULT, new org.apache.thrift.meta_data.FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.SHARE_CONTENT, new org.apache.thrift.meta_data.FieldMetaData("share_content", TFieldRequirementType.DEFAULT, new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));
        // The true argument marks the list elements as binary rather than text, although both
        // travel as TType.STRING.
        tmpMap.put(_Fields.IMAGE_BINARY, new org.apache.thrift.meta_data.FieldMetaData("image_binary", TFieldRequirementType.DEFAULT, new org.apache.thrift.meta_data.ListMetaData(TType.LIST, new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING , true))));
        tmpMap.put(_Fields.IMAGE_URL, new org.apache.thrift.meta_data.FieldMetaData("image_url", TFieldRequirementType.DEFAULT, new org.apache.thrift.meta_data.ListMetaData(TType.LIST, new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING))));
        // Wrapped unmodifiable so callers cannot alter the shared description.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under Share.class so code that only has the class can look up its
        // field metadata.
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Share.class, metaDataMap);
    }

    /**
     * Gives every object field a non-null default but leaves all three isset bits clear. So a
     * fresh instance reports title, content and both lists as set and the ints as unset. The
     * standard scheme then writes all seven fields, while the tuple scheme sends only title,
     * share_content and the two empty lists.
     */
    public Share() {
      this.share_id=0;

      this.doctor_id=0;

      this.title="";

      this.share_time=0;

      this.share_content="";

      this.image_binary=new ArrayList<ByteBuffer>();

      this.image_url=new ArrayList<String>();
    }

    /**
     * Marks the three ints as set. Title, content and the lists are stored exactly as passed, the
     * lists by reference, so later changes the caller makes to them show through here; passing
     * null leaves that field unset.
     */
    public Share(int share_id, int doctor_id, String title, int share_time, String share_content, List<ByteBuffer> image_binary, List<String> image_url) {
        this();
        this.share_id=share_id;
        setShare_idIsSet(true);
        this.doctor_id=doctor_id;
        setDoctor_idIsSet(true);
        this.title=title;
        this.share_time=share_time;
        setShare_timeIsSet(true);
        this.share_content=share_content;
        this.image_binary=image_binary;
        this.image_url=image_url;
    }

    /**
     * Does not call this(), so any object field that is null in other stays null here too; for
     * example, copying a struct whose title was unset yields a copy with a null title.
     */
    public Share(Share other) {
        // Clear then OR reproduces other's presence bits exactly, including clear ones.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.share_id = other.share_id;
        this.doctor_id = other.doctor_id;
        if (other.isSetTitle()) {
            this.title = other.title;
        }
        this.share_time = other.share_time;
        if (other.isSetShare_content()) {
            this.share_content = other.share_content;
        }
        if (other.isSetImage_binary()) {
            // Builds a new list and runs each element through TBaseHelper.copyBinary instead of
            // adding the same ByteBuffer object to both structs.
            List<ByteBuffer> __this__image_binary = new ArrayList<ByteBuffer>();
            for (ByteBuffer other_element : other.image_binary) {
                ByteBuffer temp_binary_element = TBaseHelper.copyBinary(other_element);
                __this__image_binary.add(temp_binary_element);
            }
            this.image_binary = __this__image_binary;
        }
        if (other.isSetImage_url()) {
            // Strings are immutable, so only the list is new; its elements are added as they are.
            List<String> __this__image_url = new ArrayList<String>();
            for (String other_element : other.image_url) {
                __this__image_url.add(other_element);
            }
            this.image_url = __this__image_url;
        }
    }

    /**
     * Uses the copy constructor, so it has the same rules for lists, buffers and null fields.
     */
    public Share deepCopy() {
        return new Share(this);
    }

    @Override
    public void clear() {
        this.share_id=0;

        this.doctor_id=0;

        this.title="";

        this.share_time=0;

        this.share_content="";

        this.image_binary=new ArrayList<ByteBuffer>();

        this.image_url=new ArrayList<String>();
    }

    public int getShare_id() {
        return this.share_id;
    }

    /**
     * Returns this so setters can be chained; the value and its presence bit change together.
     */
    public Share setShare_id(int share_id) {
        this.share_id = share_id;
        setShare_idIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; share_id keeps its value, so getShare_id still returns it.
     */
    public void unsetShare_id() {
        __isset_bit_vector.clear(SHARE_ID_ISSET_ID);
    }

    /** Returns true if field share_id is set (has been assigned a value) and false otherwise */
    public boolean isSetShare_id() {
        return __isset_bit_vector.get(SHARE_ID_ISSET_ID);
    }

    /**
     * Lets code that assigned the public field directly record whether it counts as present.
     */
    public void setShare_idIsSet(boolean value) {
        __isset_bit_vector.set(SHARE_ID_ISSET_ID, value);
    }

    public int getDoctor_id() {
        return this.doctor_id;
    }

    public Share setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
        setDoctor_idIsSet(true);
        return this;
    }

    public void unsetDoctor_id() {
        __isset_bit_vector.clear(DOCTOR_ID_ISSET_ID);
    }

    /** Returns true if field doctor_id is set (has been assigned a value) and false otherwise */
    public boolean isSetDoctor_id() {
        return __isset_bit_vector.get(DOCTOR_ID_ISSET_ID);
    }

    public void setDoctor_idIsSet(boolean value) {
        __isset_bit_vector.set(DOCTOR_ID_ISSET_ID, value);
    }

    public String getTitle() {
        return this.title;
    }

    public Share setTitle(String title) {
        this.title = title;
        return this;
    }

    public void unsetTitle() {
        this.title = null;
    }

    /** Returns true if field title is set (has been assigned a value) and false otherwise */
    public boolean isSetTitle() {
        return this.title != null;
    }

    /**
     * Only false has an effect, because there is no value to invent; read paths assign title first
     * and then call this with true.
     */
    public void setTitleIsSet(boolean value) {
        if (!value) {
            this.title = null;
        }
    }

    public int getShare_time() {
        return this.share_time;
    }

    public Share setShare_time(int share_time) {
        this.share_time = share_time;
        setShare_timeIsSet(true);
        return this;
    }

    public void unsetShare_time() {
        __isset_bit_vector.clear(SHARE_TIME_ISSET_ID);
    }

    /** Returns true if field share_time is set (has been assigned a value) and false otherwise */
    public boolean isSetShare_time() {
        return __isset_bit_vector.get(SHARE_TIME_ISSET_ID);
    }

    public void setShare_timeIsSet(boolean value) {
        __isset_bit_vector.set(SHARE_TIME_ISSET_ID, value);
    }

    public String getShare_content() {
        return this.share_content;
    }

    public Share setShare_content(String share_content) {
        this.share_content = share_content;
        return this;
    }

    public void unsetShare_content() {
        this.share_content = null;
    }

    /** Returns true if field share_content is set (has been assigned a value) and false otherwise */
    public boolean isSetShare_content() {
        return this.share_content != null;
    }

    public void setShare_contentIsSet(boolean value) {
        if (!value) {
            this.share_content = null;
        }
    }

    /**
     * Returns 0 for an unset list, but the iterator below returns null in that case, so callers
     * must check before iterating.
     */
    public int getImage_binarySize() {
        return (this.image_binary == null) ? 0 : this.image_binary.size();
    }

    public java.util.Iterator<ByteBuffer> getImage_binaryIterator() {
        return (this.image_binary == null) ? null : this.image_binary.iterator();
    }

    /**
     * Creates the list on demand, so adding still works after unsetImage_binary or
     * setImage_binary(null).
     */
    public void addToImage_binary(ByteBuffer elem) {
        if (this.image_binary == null) {
            this.image_binary = new ArrayList<ByteBuffer>();
        }
        this.image_binary.add(elem);
    }

    public List<ByteBuffer> getImage_binary() {
        return this.image_binary;
    }

    /**
     * Stores the caller's list itself; later changes to it by the caller are seen here and by
     * write.
     */
    public Share setImage_binary(List<ByteBuffer> image_binary) {
        this.image_binary = image_binary;
        return this;
    }

    public void unsetImage_binary() {
        this.image_binary = null;
    }

    /** Returns true if field image_binary is set (has been assigned a value) and false otherwise */
    public boolean isSetImage_binary() {
        return this.image_binary != null;
    }

    public void setImage_binaryIsSet(boolean value) {
        if (!value) {
            this.image_binary = null;
        }
    }

    public int getImage_urlSize() {
        return (this.image_url == null) ? 0 : this.image_url.size();
    }

    public java.util.Iterator<String> getImage_urlIterator() {
        return (this.image_url == null) ? null : this.image_url.iterator();
    }

    /**
     * Same lazy creation as addToImage_binary, for the URL list.
     */
    public void addToImage_url(String elem) {
        if (this.image_url == null) {
            this.image_url = new ArrayList<String>();
        }
        this.image_url.add(elem);
    }

    public List<String> getImage_url() {
        return this.image_url;
    }

    public Share setImage_url(List<String> image_url) {
        this.image_url = image_url;
        return this;
    }

    public void unsetImage_url() {
        this.image_url = null;
    }

    /** Returns true if field image_url is set (has been assigned a value) and false otherwise */
    public boolean isSetImage_url() {
        return this.image_url != null;
    }

    public void setImage_urlIsSet(boolean value) {
        if (!value) {
            this.image_url = null;
        }
    }

    /**
     * Generic setter keyed by _Fields: null unsets the field, otherwise the value is cast to the
     * field's Java type, so passing the wrong type throws ClassCastException. The Integer casts
     * also unbox, which is why null must be handled first.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case SHARE_ID:
            if (value == null) {
                unsetShare_id();
            } else {
                setShare_id((Integer)value);
            }
            break;

        case DOCTOR_ID:
            if (value == null) {
                unsetDoctor_id();
            } else {
                setDoctor_id((Integer)value);
            }
            break;

        case TITLE:
            if (value == null) {
                unsetTitle();
            } else {
                setTitle((String)value);
            }
            break;

        case SHARE_TIME:
            if (value == null) {
                unsetShare_time();
            } else {
                setShare_time((Integer)value);
            }
            break;

        case SHARE_CONTENT:
            if (value == null) {
                unsetShare_content();
            } else {
                setShare_content((String)value);
            }
            break;

        case IMAGE_BINARY:
            if (value == null) {
                unsetImage_binary();
            } else {
                // Unchecked cast; element types are not checked here, so a list of the wrong
                // element type only fails once its elements are used, for example by write.
                setImage_binary((List<ByteBuffer>)value);
            }
            break;

        case IMAGE_URL:
            if (value == null) {
                unsetImage_url();
            } else {
                setImage_url((List<String>)value);
            }
            break;

        }
    }

    /**
     * Ints come back boxed and are returned whatever their presence bit says, so an unset share_id
     * yields its stored value, 0 by default.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case SHARE_ID:
            return Integer.valueOf(getShare_id());

        case DOCTOR_ID:
            return Integer.valueOf(getDoctor_id());

        case TITLE:
            return getTitle();

        case SHARE_TIME:
            return Integer.valueOf(getShare_time());

        case SHARE_CONTENT:
            return getShare_content();

        case IMAGE_BINARY:
            return getImage_binary();

        case IMAGE_URL:
            return getImage_url();

        }
        // Reached only if the switch matched no case; every constant has a case, and a null field
        // fails at the switch itself.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // A null field is rejected explicitly here, unlike getFieldValue and setFieldValue.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case SHARE_ID:
            return isSetShare_id();
        case DOCTOR_ID:
            return isSetDoctor_id();
        case TITLE:
            return isSetTitle();
        case SHARE_TIME:
            return isSetShare_time();
        case SHARE_CONTENT:
            return isSetShare_content();
        case IMAGE_BINARY:
            return isSetImage_binary();
        case IMAGE_URL:
            return isSetImage_url();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof Share)
            return this.equals((Share)that);
        return false;
    }

    /**
     * Int fields are treated as always present, so they are compared by value whatever their bits
     * say. Each object field counts as equal when both sides are null, unequal when just one is
     * null, and otherwise goes to its equals. For example, a title of null against "" makes the
     * structs unequal.
     */
    public boolean equals(Share that) {
        if (that == null)
            return false;

        boolean this_present_share_id = true;
        boolean that_present_share_id = true;
        if (this_present_share_id || that_present_share_id) {
            if (!(this_present_share_id && that_present_share_id))
                return false;
            if (this.share_id != that.share_id)
                return false;
        }

        boolean this_present_doctor_id = true;
        boolean that_present_doctor_id = true;
        if (this_present_doctor_id || that_present_doctor_id) {
            if (!(this_present_doctor_id && that_present_doctor_id))
                return false;
            if (this.doctor_id != that.doctor_id)
                return false;
        }

        boolean this_present_title = true && this.isSetTitle();
        boolean that_present_title = true && that.isSetTitle();
        if (this_present_title || that_present_title) {
            if (!(this_present_title && that_present_title))
                return false;
            if (!this.title.equals(that.title))
                return false;
        }

        boolean this_present_share_time = true;
        boolean that_present_share_time = true;
        if (this_present_share_time || that_present_share_time) {
            if (!(this_present_share_time && that_present_share_time))
                return false;
            if (this.share_time != that.share_time)
                return false;
        }

        boolean this_present_share_content = true && this.isSetShare_content();
        boolean that_present_share_content = true && that.isSetShare_content();
        if (this_present_share_content || that_present_share_content) {
            if (!(this_present_share_content && that_present_share_content))
                return false;
            if (!this.share_content.equals(that.share_content))
                return false;
        }

        boolean this_present_image_binary = true && this.isSetImage_binary();
        boolean that_present_image_binary = true && that.isSetImage_binary();
        if (this_present_image_binary || that_present_image_binary) {
            if (!(this_present_image_binary && that_present_image_binary))
                return false;
            // List.equals compares each ByteBuffer with ByteBuffer.equals, which looks only at the
            // bytes between position and limit.
            if (!this.image_binary.equals(that.image_binary))
                return false;
        }

        boolean this_present_image_url = true && this.isSetImage_url();
        boolean that_present_image_url = true && that.isSetImage_url();
        if (this_present_image_url || that_present_image_url) {
            if (!(this_present_image_url && that_present_image_url))
                return false;
            if (!this.image_url.equals(that.image_url))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name, then field by field in wire-id order, stopping at the first
     * difference. For each field, unset sorts before set because Boolean false compares below
     * true; for example, if this.share_id is unset and other's is set, the result is -1 before any
     * values are looked at. Values are compared only when both sides are set.
     */
    public int compareTo(Share other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean.compareTo auto-boxes the other side's flag, giving -1, 0 or 1.
        lastComparison = Boolean.valueOf(isSetShare_id()).compareTo(other.isSetShare_id());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShare_id()) {
            lastComparison = TBaseHelper.compareTo(this.share_id, other.share_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDoctor_id()).compareTo(other.isSetDoctor_id());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDoctor_id()) {
            lastComparison = TBaseHelper.compareTo(this.doctor_id, other.doctor_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTitle()).compareTo(other.isSetTitle());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTitle()) {
            lastComparison = TBaseHelper.compareTo(this.title, other.title);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetShare_time()).compareTo(other.isSetShare_time());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShare_time()) {
            lastComparison = TBaseHelper.compareTo(this.share_time, other.share_time);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetShare_content()).compareTo(other.isSetShare_content());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShare_content()) {
            lastComparison = TBaseHelper.compareTo(this.share_content, other.share_content);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetImage_binary()).compareTo(other.isSetImage_binary());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImage_binary()) {
            // Uses the TBaseHelper list comparison, which walks the buffers in order.
            lastComparison = TBaseHelper.compareTo(this.image_binary, other.image_binary);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetImage_url()).compareTo(other.isSetImage_url());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImage_url()) {
            lastComparison = TBaseHelper.compareTo(this.image_url, other.image_url);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for ids other than 1 to 7.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // Picks the factory registered for the protocol's scheme class and creates a fresh scheme
        // object for this call; the scheme fills this struct in place.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        // Same dispatch as read, so a struct written with one protocol must be read with a
        // protocol that reports the same scheme.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints all seven fields in wire-id order, whether or not they are set; null object fields
     * print as null and lists use List.toString, so image buffers show their ByteBuffer
     * description rather than their bytes.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Share(");
        boolean first = true;

        sb.append("share_id:");
        sb.append(this.share_id);
        // first is cleared before every separator check, so each field after share_id is preceded
        // by a comma and space.
        first = false;
        if (!first) sb.append(", ");
        sb.append("doctor_id:");
        sb.append(this.doctor_id);
        first = false;
        if (!first) sb.append(", ");
        sb.append("title:");
        if (this.title == null) {
            sb.append("null");
        } else {
            sb.append(this.title);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("share_time:");
        sb.append(this.share_time);
        first = false;
        if (!first) sb.append(", ");
        sb.append("share_content:");
        if (this.share_content == null) {
            sb.append("null");
        } else {
            sb.append(this.share_content);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("image_binary:");
        if (this.image_binary == null) {
            sb.append("null");
        } else {
            sb.append(this.image_binary);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("image_url:");
        if (this.image_url == null) {
            sb.append("null");
        } else {
            sb.append(this.image_url);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Contains no checks, so no field is required; both standard read and write still call it, and
     * any rule added here runs at both points.
     */
    public void validate() throws TException {
    }

    /**
     * Replaces default Java serialization with the struct's own Thrift encoding over the object
     * stream, wrapping TException in IOException as ObjectOutputStream requires.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Deserialization runs neither the constructors nor the field initializers, and
     * defaultReadObject is not called, so the presence BitSet would be null; a new one is made
     * before read sets bits. Fields missing from the stream stay null or 0.
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Each getScheme call returns a new scheme instance.
     */
    private static class ShareStandardSchemeFactory implements SchemeFactory {
        public ShareStandardScheme getScheme() {
            return new ShareStandardScheme();
        }
    }

    /**
     * Encodes each field with a header that carries its id and type, so fields can arrive in any
     * order and unknown ones can be skipped.
     */
    private static class ShareStandardScheme extends StandardScheme<Share> {

        /**
         * Loops over field headers until a STOP header. A known id with the expected type is
         * assigned and marked set; an unknown id, or a known id with an unexpected type, is
         * skipped, so data from a peer with extra or changed fields still decodes. Fields that are
         * not on the wire keep whatever value the struct already had.
         */
        public void read(TProtocol iprot, Share struct) throws TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                // The case numbers are the wire ids from the field descriptors and _Fields;
                // changing one without the others sends values to the wrong field.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.share_id = iprot.readI32();
                            struct.setShare_idIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.doctor_id = iprot.readI32();
                            struct.setDoctor_idIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.title = iprot.readString();
                            struct.setTitleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.share_time = iprot.readI32();
                            struct.setShare_timeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.share_content = iprot.readString();
                            struct.setShare_contentIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                                // The list is sized from the element count in the list header and
                                // replaces any existing list rather than appending to it.
                                struct.image_binary = new ArrayList<ByteBuffer>(_list0.size);
                                for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                                {
                                    ByteBuffer _elem2;
                                    // readBinary yields a ByteBuffer, matching the binary flag set
                                    // in metaDataMap.
                                    _elem2 = iprot.readBinary();
                                    struct.image_binary.add(_elem2);
                                }
                                iprot.readListEnd();
                            }
                            struct.setImage_binaryIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList _list3 = iprot.readListBegin();
                                struct.image_url = new ArrayList<String>(_list3.size);
                                for (int _i4 = 0; _i4 < _list3.size; ++_i4)
                                {
                                    String _elem5;
                                    _elem5 = iprot.readString();
                                    struct.image_url.add(_elem5);
                                }
                                iprot.readListEnd();
                            }
                            struct.setImage_urlIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // readFieldEnd must follow each field, including skipped ones, to keep the
                // protocol in step with the stream.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs after every field is read, so a check added to validate sees the complete
            // struct.
            struct.validate();
        }

        /**
         * The three ints are written even when their bits are clear, while title, content and the
         * lists are written only when non-null. For example, a new Share with setTitle(null)
         * writes ids 1, 2, 4, 5, 6 and 7.
         */
        public void write(TProtocol oprot, Share struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldBegin(SHARE_ID_FIELD_DESC);
            oprot.writeI32(struct.share_id);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DOCTOR_ID_FIELD_DESC);
            oprot.writeI32(struct.doctor_id);
            oprot.writeFieldEnd();
            if (struct.title != null) {
                oprot.writeFieldBegin(TITLE_FIELD_DESC);
                oprot.writeString(struct.title);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(SHARE_TIME_FIELD_DESC);
            oprot.writeI32(struct.share_time);
            oprot.writeFieldEnd();
            if (struct.share_content != null) {
                oprot.writeFieldBegin(SHARE_CONTENT_FIELD_DESC);
                oprot.writeString(struct.share_content);
                oprot.writeFieldEnd();
            }
            if (struct.image_binary != null) {
                oprot.writeFieldBegin(IMAGE_BINARY_FIELD_DESC);
                {
                    // The list header carries the element type and count; readers use the count to
                    // size their list.
                    oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, struct.image_binary.size()));
                    for (ByteBuffer _iter6 : struct.image_binary)
                    {
                        oprot.writeBinary(_iter6);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.image_url != null) {
                oprot.writeFieldBegin(IMAGE_URL_FIELD_DESC);
                {
                    oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, struct.image_url.size()));
                    for (String _iter7 : struct.image_url)
                    {
                        oprot.writeString(_iter7);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // The stop marker ends the read loop on the receiving side.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class ShareTupleSchemeFactory implements SchemeFactory {
        public ShareTupleScheme getScheme() {
            return new ShareTupleScheme();
        }
    }

    /**
     * Writes no field headers: a 7-bit presence mask, then only the present values in wire-id
     * order. Reader and writer must agree on field count and order, and unknown fields cannot be
     * skipped.
     */
    private static class ShareTupleScheme extends TupleScheme<Share> {

        @Override
        public void write(TProtocol prot, Share struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for field id i+1, following the order of _Fields.
            BitSet optionals = new BitSet();
            if (struct.isSetShare_id()) {
                optionals.set(0);
            }
            if (struct.isSetDoctor_id()) {
                optionals.set(1);
            }
            if (struct.isSetTitle()) {
                optionals.set(2);
            }
            if (struct.isSetShare_time()) {
                optionals.set(3);
            }
            if (struct.isSetShare_content()) {
                optionals.set(4);
            }
            if (struct.isSetImage_binary()) {
                optionals.set(5);
            }
            if (struct.isSetImage_url()) {
                optionals.set(6);
            }
            // The mask is written first so the reader knows which values follow; for example, with
            // only share_id and title set, bits 0 and 2 are written, then one I32, then one
            // string.
            oprot.writeBitSet(optionals, 7);
            // Unlike the standard scheme, an int is sent only when its presence bit is set, so
            // ints from a new Share() are not sent at all.
            if (struct.isSetShare_id()) {
                oprot.writeI32(struct.share_id);
            }
            if (struct.isSetDoctor_id()) {
                oprot.writeI32(struct.doctor_id);
            }
            if (struct.isSetTitle()) {
                oprot.writeString(struct.title);
            }
            if (struct.isSetShare_time()) {
                oprot.writeI32(struct.share_time);
            }
            if (struct.isSetShare_content()) {
                oprot.writeString(struct.share_content);
            }
            if (struct.isSetImage_binary()) {
                // The list length goes as a plain I32 with no element type, since the reader
                // already knows both lists hold STRING elements.
                oprot.writeI32(struct.image_binary.size());
                for (ByteBuffer _iter8 : struct.image_binary)
                {
                    oprot.writeBinary(_iter8);
                }
            }
            if (struct.isSetImage_url()) {
                oprot.writeI32(struct.image_url.size());
                for (String _iter9 : struct.image_url)
                {
                    oprot.writeString(_iter9);
                }
            }
        }

        @Override
        public void read(TProtocol prot, Share struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same 7 bits the writer sent and then the values in the same order; fields
            // whose bits are clear keep their current values in struct.
            BitSet incoming = iprot.readBitSet(7);
            if (incoming.get(0)) {
                struct.share_id = iprot.readI32();
                struct.setShare_idIsSet(true);
            }
            if (incoming.get(1)) {
                struct.doctor_id = iprot.readI32();
                struct.setDoctor_idIsSet(true);
            }
            if (incoming.get(2)) {
                struct.title = iprot.readString();
                struct.setTitleIsSet(true);
            }
            if (incoming.get(3)) {
                struct.share_time = iprot.readI32();
                struct.setShare_timeIsSet(true);
            }
            if (incoming.get(4)) {
                struct.share_content = iprot.readString();
                struct.setShare_contentIsSet(true);
            }
            if (incoming.get(5)) {
                {
                    // The TList is built locally only to carry the count read as an I32; no list
                    // header comes from the wire.
                    org.apache.thrift.protocol.TList _list10 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, iprot.readI32());
                    struct.image_binary = new ArrayList<ByteBuffer>(_list10.size);
                    for (int _i11 = 0; _i11 < _list10.size; ++_i11)
                    {
                        ByteBuffer _elem12;
                        _elem12 = iprot.readBinary();
                        struct.image_binary.add(_elem12);
                    }
                }
                struct.setImage_binaryIsSet(true);
            }
            if (incoming.get(6)) {
                {
                    org.apache.thrift.protocol.TList _list13 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, iprot.readI32());
                    // Sized from the count read just before, and it replaces any existing URL
                    // list.
                    struct.image_url = new ArrayList<String>(_list13.size);
                    for (int _i14 = 0; _i14 < _list13.size; ++_i14)
                    {
                        String _elem15;
                        _elem15 = iprot.readString();
                        struct.image_url.add(_elem15);
                    }
                }
                struct.setImage_urlIsSet(true);
            }
        }
    }

    /**
     * Links each field's wire id to its name for lookups in both directions; the ids must match
     * the field descriptors and both read switches.
     */
    public enum _Fields implements TFieldIdEnum {
        SHARE_ID((short)1, "share_id"),
        DOCTOR_ID((short)2, "doctor_id"),
        TITLE((short)3, "title"),
        SHARE_TIME((short)4, "share_time"),
        SHARE_CONTENT((short)5, "share_content"),
        IMAGE_BINARY((short)6, "image_binary"),
        IMAGE_URL((short)7, "image_url");

        /**
         * Filled once in the static block below, after every constant has been created.
         */
        private static final Map<String, _Fields> byName = new HashMap();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * A switch rather than a map lookup; ids other than 1 to 7 return null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return SHARE_ID;
                case 2:
                    return DOCTOR_ID;
                case 3:
                    return TITLE;
                case 4:
                    return SHARE_TIME;
                case 5:
                    return SHARE_CONTENT;
                case 6:
                    return IMAGE_BINARY;
                case 7:
                    return IMAGE_URL;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id throws IllegalArgumentException that names the id instead
         * of returning null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * An exact, case-sensitive match on the wire name such as share_id; it returns null when
         * nothing matches.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }
}
