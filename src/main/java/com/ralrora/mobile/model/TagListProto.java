/*
 * Defines a protocol buffers message with a required result code, a required result message and a
 * repeated list of nested Tag messages, each holding a required id and name. Bytes become an
 * immutable TagList through PARSER, whose private stream constructor reads tagged fields until end
 * of input. A TagList goes back to bytes through writeTo, which first memoizes sizes with
 * getSerializedSize. Builders keep mutable state that buildPartial moves into a fresh message
 * together with its presence bits. The static initializer at the end of the outer class builds the
 * file descriptor and fills the descriptor and accessor-table fields that the reflective methods
 * of every message and builder read.
 */
package com.ralrora.mobile.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Not instantiable; it holds the shared descriptor state and nests the message, builder and
 * accessor-interface types.
 */
public final class TagListProto {

    /**
     * Set once by the assigner in the static initializer; getDescriptor returns it.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * The TagList message descriptor, the first message type of the file descriptor, read by
     * TagList.getDescriptor and by its Builder.
     */
    private static Descriptors.Descriptor internal_static_cn_wuyiqiu_tennis_model_TagList_descriptor;
    /**
     * Reflection table that maps the accessor names ResultCode, ResultMessage and Tags onto
     * TagList and its Builder; it is bound lazily in internalGetFieldAccessorTable.
     */
    private static GeneratedMessage.FieldAccessorTable internal_static_cn_wuyiqiu_tennis_model_TagList_fieldAccessorTable;
    /**
     * Descriptor of Tag, taken as the first nested type of the TagList descriptor.
     */
    private static Descriptors.Descriptor internal_static_cn_wuyiqiu_tennis_model_TagList_Tag_descriptor;
    /**
     * Reflection table for Tag and Tag.Builder, keyed by the names Id and Name.
     */
    private static GeneratedMessage.FieldAccessorTable internal_static_cn_wuyiqiu_tennis_model_TagList_Tag_fieldAccessorTable;

    /**
     * The private constructor blocks instances; every member is static or a nested type.
     */
    private TagListProto() {
    }

    /**
     * The empty body adds nothing to the registry passed in.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Stays null until the static initializer's assigner has run.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Protobuf type {@code cn.wuyiqiu.tennis.model.TagList}
     */
    public static final class TagList extends GeneratedMessage implements TagListOrBuilder {
        /**
         * <code>required string resultCode = 1;</code>
         */
        public static final int RESULTCODE_FIELD_NUMBER = 1;
        /**
         * <code>required string resultMessage = 2;</code>
         */
        public static final int RESULTMESSAGE_FIELD_NUMBER = 2;
        /**
         * <code>repeated .cn.wuyiqiu.tennis.model.TagList.Tag tags = 3;</code>
         */
        public static final int TAGS_FIELD_NUMBER = 3;
        /**
         * A single shared empty message, created through the noInit constructor and given its
         * defaults by the static block below; the two mergeFrom methods compare against it by
         * identity and skip it.
         */
        private static final TagList defaultInstance = new TagList(true);
        private static final long serialVersionUID = 0L;
        /**
         * Every static parseFrom and parseDelimitedFrom below delegates here. parsePartialFrom
         * builds through the stream constructor without checking required fields, and the
         * library's parseFrom then rejects a result whose isInitialized is false.
         */
        public static Parser<TagList> PARSER = new AbstractParser<TagList>() {
            public TagList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TagList(input, extensionRegistry);
            }
        };
        /**
         * Holds fields whose tags this type does not know, so that writeTo and getSerializedSize
         * carry them through unchanged.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * Bit 1 marks resultCode as present and bit 2 marks resultMessage; the tags list has no
         * presence bit in the message.
         */
        private int bitField0_;
        /**
         * Holds either a String or the raw ByteString read from the wire; the two getters swap it
         * between forms on demand.
         */
        private Object resultCode_;
        private Object resultMessage_;
        /**
         * After parsing or building, this is an empty or unmodifiable list, so callers of
         * getTagsList cannot change the message.
         */
        private List<Tag> tags_;
        /**
         * The literal is -1, meaning not yet computed; 0 and 1 cache a false or true answer from
         * isInitialized.
         */
        private byte memoizedIsInitialized = 0xFFFFFFFF;
        /**
         * -1 means the size has not been computed yet; any other value is the cached byte count,
         * which stays valid because the message never changes.
         */
        private int memoizedSerializedSize = 0xFFFFFFFF;

        static {
            // Must run after defaultInstance exists, because the noInit constructor leaves the
            // three fields null.
            defaultInstance.initFields();
        }

        /**
         * Used only by the builders' buildPartial, which assigns the fields and presence bits
         * right after this call returns.
         */
        private TagList(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for defaultInstance, whose fields stay null until initFields runs in the
         * static block.
         */
        private TagList(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Returns the shared instance whose strings are "" and whose tag list is empty, with no
         * presence bits set.
         */
        public static TagList getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Returns the same shared instance as the static getDefaultInstance.
         */
        public TagList getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Returns the unknown fields fixed at construction; the set is not copied.
         */
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Reads one TagList from the stream, tag by tag, until it reaches end of input or an
         * end-group tag; required fields are not checked here.
         */
        private TagList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            boolean done = false;
            // Defaults must be in place first, so that fields missing from the input read back as
            // "" and as an empty list.
            initFields();
            // Bit 4 records whether tags_ has been replaced by a fresh ArrayList, so that the
            // shared empty list from initFields is never added to.
            int mutableBitField0 = 0;
            UnknownFieldSet.Builder builder;
            builder = UnknownFieldSet.newBuilder();
            try {
                do {
                    if (done) {
                        break;
                    }
                    try {
                        // readTag returns 0 at the end of the input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;

                            // Wire tag 10 is field 1 shifted left by three bits plus wire type 2
                            // (length-delimited): 1*8+2 = 10.
                            case 10:
                                bitField0_ |= 1;
                                // Keeps the raw bytes; UTF-8 decoding is put off until
                                // getResultCode is called.
                                resultCode_ = input.readBytes();
                                break;

                            // Tag 18 is field 2 with wire type 2: 2*8+2 = 18.
                            case 18:
                                bitField0_ |= 2;
                                resultMessage_ = input.readBytes();
                                break;

                            // Tag 26 is field 3 with wire type 2: 3*8+2 = 26, and each occurrence
                            // adds one Tag to the list.
                            case 26:
                                if ((mutableBitField0 & 4) != 4) {
                                    tags_ = new ArrayList<Tag>();
                                    mutableBitField0 |= 4;
                                }
                                // Reads a length-prefixed nested Tag with Tag's parser, so one bad
                                // Tag aborts the whole TagList parse.
                                tags_.add(input.readMessage(Tag.PARSER, extensionRegistry));
                                break;

                            default:
                                // parseUnknownField keeps the field in builder and returns false
                                // only for an end-group tag, which also stops the loop.
                                if (!parseUnknownField(input, builder, extensionRegistry, tag))
                                    done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the half-built message so that
                        // Builder.mergeFrom(CodedInputStream) can still merge whatever was read.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Wraps other I/O errors in the protobuf exception type, so callers of
                        // PARSER face a single checked exception.
                        throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
                    }
                } while (true);
            } finally {
                // Runs on success and on failure, so a partially parsed message is still sealed
                if ((mutableBitField0 & 4) == 4)
                    tags_ = Collections.unmodifiableList(tags_);
                // unknownFields is final and is assigned exactly once, here in finally, on both
                // the success and the failure path.
                unknownFields = builder.build();
                // The library call closes the message to further change once parsing ends.
                makeExtensionsImmutable();
            }
        }

        /**
         * This and each overload below hand straight to PARSER, so all of them reject input that
         * lacks resultCode, lacks resultMessage or holds an incomplete Tag.
         */
        public static TagList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TagList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TagList parseFrom(byte data[]) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TagList parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TagList parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static TagList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream; the library returns null when the stream is already at its end.
         */
        public static TagList parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static TagList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static TagList parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static TagList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * A fresh builder with "" strings, an empty tag list and no presence bits.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Copies only the prototype's set fields, its tags and its unknown fields, through
         * Builder.mergeFrom(TagList).
         */
        public static Builder newBuilder(TagList prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Reads the static field filled by the outer class's assigner.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_cn_wuyiqiu_tennis_model_TagList_descriptor;
        }

        /**
         * ensureFieldAccessorsInitialized binds the table's names to the getter and setter methods
         * of TagList and Builder by reflection on first use, then returns the same table on each
         * later call.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_cn_wuyiqiu_tennis_model_TagList_fieldAccessorTable.ensureFieldAccessorsInitialized(TagList.class, Builder.class);
        }

        public Parser<TagList> getParserForType() {
            return PARSER;
        }

        /**
         * Example: after parsing bytes that contain tag 10, bitField0_ has bit 1 set and this
         * returns true; on the default instance it is false even though getResultCode returns "".
         */
        public boolean hasResultCode() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Decodes stored bytes as UTF-8. The String is cached only when the bytes are valid UTF-8,
         * so invalid bytes are decoded again on each call and are kept intact for reserialization.
         */
        public String getResultCode() {
            Object obj = resultCode_;
            if (obj instanceof String)
                return (String) obj;
            ByteString bytestring = (ByteString) obj;
            String s = bytestring.toStringUtf8();
            if (bytestring.isValidUtf8())
                resultCode_ = s;
            return s;
        }

        /**
         * Encodes a cached String back to UTF-8 and keeps the ByteString in its place; writeTo and
         * getSerializedSize call this, so after serialization the field holds bytes again.
         */
        public ByteString getResultCodeBytes() {
            Object obj = resultCode_;
            if (obj instanceof String) {
                ByteString bytestring = ByteString.copyFromUtf8((String) obj);
                resultCode_ = bytestring;
                return bytestring;
            } else {
                return (ByteString) obj;
            }
        }

        /**
         * Example: bitField0_ = 3 has both presence bits, so this returns true; with bitField0_ =
         * 1 it returns false.
         */
        public boolean hasResultMessage() {
            return (bitField0_ & 2) == 2;
        }

        /**
         * Follows the same decoding and caching rule as getResultCode, with the same handling of
         * invalid UTF-8.
         */
        public String getResultMessage() {
            Object obj = resultMessage_;
            if (obj instanceof String)
                return (String) obj;
            ByteString bytestring = (ByteString) obj;
            String s = bytestring.toStringUtf8();
            if (bytestring.isValidUtf8())
                resultMessage_ = s;
            return s;
        }

        /**
         * Follows the same conversion as getResultCodeBytes, and is likewise reached during
         * serialization.
         */
        public ByteString getResultMessageBytes() {
            Object obj = resultMessage_;
            if (obj instanceof String) {
                ByteString bytestring = ByteString.copyFromUtf8((String) obj);
                resultMessage_ = bytestring;
                return bytestring;
            } else {
                return (ByteString) obj;
            }
        }

        /**
         * Returns the internal list without copying; it cannot be changed, since parsing and
         * buildPartial only ever leave an empty or unmodifiable list here.
         */
        public List<Tag> getTagsList() {
            return tags_;
        }

        /**
         * Returns the same list object as getTagsList, typed for the read-only interface.
         */
        public List<? extends TagOrBuilder> getTagsOrBuilderList() {
            return tags_;
        }

        public int getTagsCount() {
            return tags_.size();
        }

        /**
         * An index outside 0 to getTagsCount()-1 fails with the list's IndexOutOfBoundsException.
         */
        public Tag getTags(int index) {
            return tags_.get(index);
        }

        public TagOrBuilder getTagsOrBuilder(int index) {
            return tags_.get(index);
        }

        /**
         * Defaults shared by the default instance and by the stream constructor before it reads
         * any field.
         */
        private void initFields() {
            resultCode_ = "";
            resultMessage_ = "";
            tags_ = Collections.emptyList();
        }

        /**
         * Checks the required fields and recurses into each Tag. Example: resultCode and
         * resultMessage set plus one Tag that has an id but no name returns false, and 0 is
         * memoized.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1)
                return isInitialized == 1;
            if (!hasResultCode()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasResultMessage()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // A single incomplete Tag is enough to make the whole list uninitialized.
            for (int i = 0; i < getTagsCount(); i++)
                if (!getTags(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes set fields in field-number order, then each Tag as a length-prefixed message,
         * then any unknown fields. The size call first fills the memoized sizes that writeMessage
         * needs for the length prefixes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                output.writeBytes(1, getResultCodeBytes());
            if ((bitField0_ & 2) == 2)
                output.writeBytes(2, getResultMessageBytes());
            for (int i = 0; i < tags_.size(); i++)
                output.writeMessage(3, tags_.get(i));

            getUnknownFields().writeTo(output);
        }

        /**
         * Sums the encoded length of each present field, each Tag and the unknown fields. Example:
         * resultCode "ok" alone costs 1 tag byte + 1 length byte + 2 data bytes = 4.
         */
        public int getSerializedSize() {
            int i = memoizedSerializedSize;
            if (i != -1)
                return i;
            int j = 0;
            if ((bitField0_ & 1) == 1)
                j += CodedOutputStream.computeBytesSize(1, getResultCodeBytes());
            if ((bitField0_ & 2) == 2)
                j += CodedOutputStream.computeBytesSize(2, getResultMessageBytes());
            // computeMessageSize adds the tag and the varint length prefix on top of each Tag's
            // own getSerializedSize.
            for (int k = 0; k < tags_.size(); k++)
                j += CodedOutputStream.computeMessageSize(3, tags_.get(k));

            j += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = j;
            return j;
        }

        /**
         * Java serialization writes whatever object the superclass returns in place of this one.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns a builder that starts from a copy of this message's set fields and tags.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * The parent passed in receives change notifications from the new builder, which is how a
         * nested builder reports edits upward.
         */
        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * A mutable counterpart of TagList. Tags live either in tags_ or in tagsBuilder_, never in
         * both: once the field builder exists, tags_ is null and each tag method takes the
         * tagsBuilder_ branch.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements TagListOrBuilder {

            /**
             * Holds a String or a ByteString, like the message field, and is copied by reference
             * into each built message.
             */
            private Object resultCode_;
            private Object resultMessage_;
            /**
             * Used only while tagsBuilder_ is null; bit 4 of bitField0_ tells whether this is a
             * private ArrayList that may be changed in place.
             */
            private List<Tag> tags_;
            /**
             * Created lazily by getTagsFieldBuilder, after which it owns the tag list for the rest
             * of this builder's life.
             */
            private RepeatedFieldBuilder<Tag, Tag.Builder, TagOrBuilder> tagsBuilder_;
            /**
             * Bits 1 and 2 track presence of resultCode and resultMessage, and bit 4 records that
             * tags_ is privately owned and mutable.
             */
            private int bitField0_;

            public static final Descriptors.Descriptor getDescriptor() {
                return TagListProto.internal_static_cn_wuyiqiu_tennis_model_TagList_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return TagListProto.internal_static_cn_wuyiqiu_tennis_model_TagList_fieldAccessorTable.ensureFieldAccessorsInitialized(TagList.class, Builder.class);
            }

            /**
             * Starts from the same defaults as the default instance, with no presence bits set and
             * tags_ as a shared empty list.
             */
            private Builder() {
                resultCode_ = "";
                resultMessage_ = "";
                tags_ = Collections.emptyList();
                bitField0_ = 0;
                maybeForceBuilderInitialization();
            }

            /**
             * Same defaults as the no-argument constructor, plus a parent that onChanged notifies.
             */
            private Builder(BuilderParent parent) {
                super(parent);
                resultCode_ = "";
                resultMessage_ = "";
                tags_ = Collections.emptyList();
                bitField0_ = 0;
                maybeForceBuilderInitialization();
            }

            /**
             * When the library flag alwaysUseFieldBuilders is set, switches to field-builder mode
             * for tags at once instead of on first demand.
             */
            private void maybeForceBuilderInitialization() {
                if (TagList.alwaysUseFieldBuilders)
                    getTagsFieldBuilder();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * The masks clear single bits: -2 is ~1, -3 is ~2 and -5 is ~4. Example: bitField0_ =
             * 7 becomes 6, then 4, then 0.
             */
            public Builder clear() {
                super.clear();
                resultCode_ = "";
                bitField0_ = bitField0_ & -2;
                resultMessage_ = "";
                bitField0_ = bitField0_ & -3;
                // In list mode, pointing at the shared empty list also drops ownership; in builder
                // mode the field builder empties itself and stays in use.
                if (tagsBuilder_ == null) {
                    tags_ = Collections.emptyList();
                    bitField0_ = bitField0_ & -5;
                } else {
                    tagsBuilder_.clear();
                }
                return this;
            }

            /**
             * Snapshots through buildPartial, which freezes tags_ and clears bit 4, so the clone
             * and this builder share the list until either one writes to it and
             * ensureTagsIsMutable makes a copy.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return TagListProto.internal_static_cn_wuyiqiu_tennis_model_TagList_descriptor;
            }

            public TagList getDefaultInstanceForType() {
                return TagList.getDefaultInstance();
            }

            /**
             * Unlike buildPartial, throws UninitializedMessageException when either string or any
             * Tag's id or name is missing.
             */
            public TagList build() {
                TagList taglist = buildPartial();
                if (!taglist.isInitialized())
                    throw newUninitializedMessageException(taglist);
                else
                    return taglist;
            }

            /**
             * Moves field values and presence bits 1 and 2 into a new message; bit 4 stays in the
             * builder because it only describes the builder's own list.
             */
            public TagList buildPartial() {
                TagList taglist = new TagList(this);
                int i = bitField0_;
                int j = 0;
                if ((i & 1) == 1)
                    j |= 1;
                taglist.resultCode_ = resultCode_;
                if ((i & 2) == 2)
                    j |= 2;
                taglist.resultMessage_ = resultMessage_;
                // Wraps the list as unmodifiable and clears bit 4, so the message never sees later
                // edits: the next change on the builder copies the list first.
                if (tagsBuilder_ == null) {
                    if ((bitField0_ & 4) == 4) {
                        tags_ = Collections.unmodifiableList(tags_);
                        bitField0_ = bitField0_ & -5;
                    }
                    taglist.tags_ = tags_;
                } else {
                    // In builder mode the field builder returns the list of built Tags for the
                    // message to hold.
                    taglist.tags_ = tagsBuilder_.build();
                }
                taglist.bitField0_ = j;
                // Tells the library that a message was built from this builder's current state.
                onBuilt();
                return taglist;
            }

            /**
             * Takes the typed fast path for a TagList and otherwise falls back to the superclass's
             * descriptor-driven merge.
             */
            public Builder mergeFrom(Message message) {
                if (message instanceof TagList)
                    return mergeFrom((TagList) message);
                else
                    super.mergeFrom(message);
                return this;
            }

            /**
             * Set scalar fields in the other message overwrite this builder's values, while its
             * tags are appended. Example: a builder holding tags [a] merged with a message holding
             * [b, c] ends with [a, b, c].
             */
            public Builder mergeFrom(TagList taglist) {
                if (taglist == TagList.getDefaultInstance())
                    return this;
                if (taglist.hasResultCode()) {
                    bitField0_ = bitField0_ | 1;
                    resultCode_ = taglist.resultCode_;
                    onChanged();
                }
                if (taglist.hasResultMessage()) {
                    bitField0_ = bitField0_ | 2;
                    resultMessage_ = taglist.resultMessage_;
                    onChanged();
                }
                if (tagsBuilder_ == null) {
                    if (!taglist.tags_.isEmpty()) {
                        // With no tags of its own, the builder adopts the other list by reference
                        // and clears bit 4, so that list is copied before any later write.
                        if (tags_.isEmpty()) {
                            tags_ = taglist.tags_;
                            bitField0_ = bitField0_ & -5;
                        } else {
                            // Otherwise copies tags_ into an owned ArrayList if it is still
                            // shared, then appends the other message's tags.
                            ensureTagsIsMutable();
                            tags_.addAll(taglist.tags_);
                        }
                        onChanged();
                    }
                } else if (!taglist.tags_.isEmpty()) {
                    // An empty field builder is dropped and the other list is adopted as in list
                    // mode; the field builder is created again only if the library flag requires
                    // it.
                    if (tagsBuilder_.isEmpty()) {
                        tagsBuilder_.dispose();
                        tagsBuilder_ = null;
                        tags_ = taglist.tags_;
                        bitField0_ = bitField0_ & -5;
                        tagsBuilder_ = TagList.alwaysUseFieldBuilders ? getTagsFieldBuilder() : null;
                    } else {
                        tagsBuilder_.addAllMessages(taglist.tags_);
                    }
                }
                // Unknown fields from the other message are merged into this builder's set.
                mergeUnknownFields(taglist.getUnknownFields());
                return this;
            }

            /**
             * Checks the same rules as TagList.isInitialized but is not memoized, because the
             * builder can still change.
             */
            public final boolean isInitialized() {
                if (!hasResultCode())
                    return false;
                if (!hasResultMessage())
                    return false;
                for (int i = 0; i < getTagsCount(); i++)
                    if (!getTags(i).isInitialized())
                        return false;

                return true;
            }

            /**
             * Parses without checking required fields and merges the result. On a parse error the
             * partial message taken from the exception is merged, and then the error is rethrown.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                TagList taglist = null;
                try {
                    taglist = TagList.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    taglist = (TagList) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Whatever was parsed before a failure is still merged
                    if (taglist != null)
                        mergeFrom(taglist);
                }
                return this;
            }

            public boolean hasResultCode() {
                return (bitField0_ & 1) == 1;
            }

            /**
             * Decodes stored bytes and always keeps the resulting String, without the UTF-8
             * validity check that the message getter makes.
             */
            public String getResultCode() {
                Object obj = resultCode_;
                if (!(obj instanceof String)) {
                    ByteString bytestring = (ByteString) obj;
                    String s = bytestring.toStringUtf8();
                    resultCode_ = s;
                    return s;
                } else {
                    return (String) obj;
                }
            }

            /**
             * Encodes a cached String and keeps the bytes in its place, so the field switches back
             * to bytes.
             */
            public ByteString getResultCodeBytes() {
                Object obj = resultCode_;
                if (obj instanceof String) {
                    ByteString bytestring = ByteString.copyFromUtf8((String) obj);
                    resultCode_ = bytestring;
                    return bytestring;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Rejects null with NullPointerException, sets presence bit 1 and notifies any parent
             * through onChanged.
             */
            public Builder setResultCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = bitField0_ | 1;
                    resultCode_ = value;
                    onChanged();
                    return this;
                }
            }

            /**
             * Clears bit 1 and restores "" from the default instance, so hasResultCode turns false
             * while getResultCode returns "".
             */
            public Builder clearResultCode() {
                bitField0_ = bitField0_ & -2;
                resultCode_ = TagList.getDefaultInstance().getResultCode();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as they are; they are not checked for UTF-8 here, and getResultCode
             * decodes them later.
             */
            public Builder setResultCodeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = bitField0_ | 1;
                    resultCode_ = value;
                    onChanged();
                    return this;
                }
            }

            /**
             * Reads presence bit 2, which the resultMessage setters set and which clear and
             * clearResultMessage remove.
             */
            public boolean hasResultMessage() {
                return (bitField0_ & 2) == 2;
            }

            /**
             * Same decoding as the builder's getResultCode: bytes are converted and the String is
             * always kept.
             */
            public String getResultMessage() {
                Object obj = resultMessage_;
                if (!(obj instanceof String)) {
                    ByteString bytestring = (ByteString) obj;
                    String s = bytestring.toStringUtf8();
                    resultMessage_ = s;
                    return s;
                } else {
                    return (String) obj;
                }
            }

            /**
             * Same conversion as getResultCodeBytes, applied to resultMessage.
             */
            public ByteString getResultMessageBytes() {
                Object obj = resultMessage_;
                if (obj instanceof String) {
                    ByteString bytestring = ByteString.copyFromUtf8((String) obj);
                    resultMessage_ = bytestring;
                    return bytestring;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Rejects null, sets bit 2 and notifies the parent.
             */
            public Builder setResultMessage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = bitField0_ | 2;
                    resultMessage_ = value;
                    onChanged();
                    return this;
                }
            }

            /**
             * Clears bit 2 and restores the default instance's value "".
             */
            public Builder clearResultMessage() {
                bitField0_ = bitField0_ & -3;
                resultMessage_ = TagList.getDefaultInstance().getResultMessage();
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes for resultMessage without a UTF-8 check and sets bit 2.
             */
            public Builder setResultMessageBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = bitField0_ | 2;
                    resultMessage_ = value;
                    onChanged();
                    return this;
                }
            }

            /**
             * Copy-on-write for the list: while bit 4 is clear, tags_ may be the shared empty list
             * or one held by a built message. Example: after buildPartial, the next addTags copies
             * the list into a new ArrayList and sets bit 4.
             */
            private void ensureTagsIsMutable() {
                if ((bitField0_ & 4) != 4) {
                    tags_ = new ArrayList<Tag>(tags_);
                    bitField0_ = bitField0_ | 4;
                }
            }

            /**
             * In list mode this returns a read-only view, so callers must go through the add, set
             * and remove methods.
             */
            public List<Tag> getTagsList() {
                if (tagsBuilder_ == null)
                    return Collections.unmodifiableList(tags_);
                else
                    return tagsBuilder_.getMessageList();
            }

            /**
             * Counts from whichever store is active, the plain list or the field builder.
             */
            public int getTagsCount() {
                if (tagsBuilder_ == null)
                    return tags_.size();
                else
                    return tagsBuilder_.getCount();
            }

            /**
             * Reads from the active store; an out-of-range index fails there.
             */
            public Tag getTags(int index) {
                if (tagsBuilder_ == null)
                    return tags_.get(index);
                else
                    return tagsBuilder_.getMessage(index);
            }

            /**
             * The null check is made here only in list mode; in builder mode the field builder
             * receives the value.
             */
            public Builder setTags(int index, Tag tag) {
                if (tagsBuilder_ == null) {
                    if (tag == null) {
                        throw new NullPointerException();
                    } else {
                        ensureTagsIsMutable();
                        tags_.set(index, tag);
                        onChanged();
                    }
                } else {
                    tagsBuilder_.setMessage(index, tag);
                }
                return this;
            }

            /**
             * Calls build() on the given builder at once, so a Tag missing its id or name throws
             * here rather than when the TagList is built.
             */
            public Builder setTags(int index, Tag.Builder builderForValue) {
                if (tagsBuilder_ == null) {
                    ensureTagsIsMutable();
                    tags_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    tagsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends after making tags_ owned and mutable, or hands the Tag to the field builder.
             */
            public Builder addTags(Tag tag) {
                if (tagsBuilder_ == null) {
                    if (tag == null) {
                        throw new NullPointerException();
                    } else {
                        ensureTagsIsMutable();
                        tags_.add(tag);
                        onChanged();
                    }
                } else {
                    tagsBuilder_.addMessage(tag);
                }
                return this;
            }

            /**
             * Inserts at index, shifting later tags one place; an index above the current count
             * fails.
             */
            public Builder addTags(int index, Tag tag) {
                if (tagsBuilder_ == null) {
                    if (tag == null) {
                        throw new NullPointerException();
                    } else {
                        ensureTagsIsMutable();
                        tags_.add(index, tag);
                        onChanged();
                    }
                } else {
                    tagsBuilder_.addMessage(index, tag);
                }
                return this;
            }

            /**
             * Like setTags with a builder, this builds the Tag immediately and throws if it is
             * incomplete.
             */
            public Builder addTags(Tag.Builder builderForValue) {
                if (tagsBuilder_ == null) {
                    ensureTagsIsMutable();
                    tags_.add(builderForValue.build());
                    onChanged();
                } else {
                    tagsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * Builds the Tag immediately and inserts it at index.
             */
            public Builder addTags(int index, Tag.Builder builderForValue) {
                if (tagsBuilder_ == null) {
                    ensureTagsIsMutable();
                    tags_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    tagsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * The library's addAll appends each value to the owned list; builder mode hands them
             * to the field builder.
             */
            public Builder addAllTags(Iterable<? extends Tag> values) {
                if (tagsBuilder_ == null) {
                    ensureTagsIsMutable();
                    com.google.protobuf.GeneratedMessage.Builder.addAll(values, tags_);
                    onChanged();
                } else {
                    tagsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * In list mode, pointing at the shared empty list also drops ownership, so the next
             * add makes a new ArrayList.
             */
            public Builder clearTags() {
                if (tagsBuilder_ == null) {
                    tags_ = Collections.emptyList();
                    bitField0_ = bitField0_ & -5;
                    onChanged();
                } else {
                    tagsBuilder_.clear();
                }
                return this;
            }

            /**
             * Removes the tag at index, shifting later tags down one place.
             */
            public Builder removeTags(int index) {
                if (tagsBuilder_ == null) {
                    ensureTagsIsMutable();
                    tags_.remove(index);
                    onChanged();
                } else {
                    tagsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Moves this builder into field-builder mode for good and returns a nested builder
             * whose edits show up in the list.
             */
            public Tag.Builder getTagsBuilder(int index) {
                return (Tag.Builder) getTagsFieldBuilder().getBuilder(index);
            }

            /**
             * Returns the stored Tag in list mode, or the field builder's current message or
             * builder for that index.
             */
            public TagOrBuilder getTagsOrBuilder(int index) {
                if (tagsBuilder_ == null)
                    return tags_.get(index);
                else
                    return tagsBuilder_.getMessageOrBuilder(index);
            }

            /**
             * The list mode returns a read-only view, as getTagsList does.
             */
            public List<? extends TagOrBuilder> getTagsOrBuilderList() {
                if (tagsBuilder_ != null)
                    return tagsBuilder_.getMessageOrBuilderList();
                else
                    return Collections.unmodifiableList(tags_);
            }

            /**
             * Appends a builder seeded from the default Tag; it has neither id nor name, so
             * build() fails until both are set.
             */
            public Tag.Builder addTagsBuilder() {
                return (Tag.Builder) getTagsFieldBuilder().addBuilder(Tag.getDefaultInstance());
            }

            /**
             * Same as addTagsBuilder but inserts at index.
             */
            public Tag.Builder addTagsBuilder(int index) {
                return (Tag.Builder) getTagsFieldBuilder().addBuilder(index, Tag.getDefaultInstance());
            }

            /**
             * Asking for the builder list also switches this builder into field-builder mode for
             * good.
             */
            public List<Tag.Builder> getTagsBuilderList() {
                return getTagsFieldBuilder().getBuilderList();
            }

            /**
             * Hands tags_ to a new RepeatedFieldBuilder, telling it through bit 4 whether it may
             * change that list in place, then sets tags_ to null so list mode can no longer be
             * used.
             */
            private RepeatedFieldBuilder<Tag, Tag.Builder, TagOrBuilder> getTagsFieldBuilder() {
                if (tagsBuilder_ == null) {
                    tagsBuilder_ = new RepeatedFieldBuilder<Tag, Tag.Builder, TagOrBuilder>(tags_, (bitField0_ & 4) == 4, getParentForChildren(), isClean());
                    tags_ = null;
                }
                return tagsBuilder_;
            }

        }


        /**
         * Protobuf type {@code cn.wuyiqiu.tennis.model.TagList.Tag}
         */
        public static final class Tag extends GeneratedMessage implements TagOrBuilder {

            /**
             * <code>required string id = 1;</code>
             */
            public static final int ID_FIELD_NUMBER = 1;
            /**
             * <code>required string name = 2;</code>
             */
            public static final int NAME_FIELD_NUMBER = 2;
            /**
             * Shared empty Tag; Tag.Builder.mergeFrom(Tag) skips it by identity.
             */
            private static final Tag defaultInstance = new Tag(true);
            private static final long serialVersionUID = 0L;
            /**
             * Every static Tag parser below delegates here, and TagList's stream constructor uses
             * it for each field-3 entry.
             */
            public static Parser<Tag> PARSER = new AbstractParser<Tag>() {
                public Tag parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Tag(input, extensionRegistry);
                }
            };
            /**
             * Keeps unrecognized fields so that serialization writes them back.
             */
            private final UnknownFieldSet unknownFields;
            /**
             * Bit 1 marks id as present and bit 2 marks name.
             */
            private int bitField0_;
            /**
             * Holds a String or the raw ByteString read from the wire.
             */
            private Object id_;
            private Object name_;
            /**
             * The literal is -1, meaning not computed; 0 and 1 cache the answer.
             */
            private byte memoizedIsInitialized = 0xFFFFFFFF;
            /**
             * -1 until getSerializedSize first runs; valid afterwards because the Tag does not
             * change.
             */
            private int memoizedSerializedSize = 0xFFFFFFFF;

            static {
                // Gives the default instance its "" values, which the noInit constructor left
                // null.
                defaultInstance.initFields();
            }

            /**
             * Used only by Tag.Builder.buildPartial, which fills the fields afterwards.
             */
            private Tag(GeneratedMessage.Builder<?> builder) {
                super(builder);
                unknownFields = builder.getUnknownFields();
            }

            /**
             * Used only for defaultInstance; its fields stay null until initFields runs.
             */
            private Tag(boolean noInit) {
                unknownFields = UnknownFieldSet.getDefaultInstance();
            }

            public static Tag getDefaultInstance() {
                return defaultInstance;
            }

            public Tag getDefaultInstanceForType() {
                return defaultInstance;
            }

            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            /**
             * Reads one Tag until end of input or an end-group tag. With no repeated field, it
             * needs no list-ownership tracking.
             */
            private Tag(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                boolean done = false;
                initFields();
                com.google.protobuf.UnknownFieldSet.Builder builder;
                builder = UnknownFieldSet.newBuilder();
                try {
                    do {
                        if (done)
                            break;
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;

                                // Tag 10 is field 1 (id) with wire type 2.
                                case 10:
                                    bitField0_ |= 1;
                                    id_ = input.readBytes();
                                    break;

                                // Tag 18 is field 2 (name) with wire type 2.
                                case 18:
                                    bitField0_ |= 2;
                                    name_ = input.readBytes();
                                    break;

                                default:
                                    // Keeps other fields in builder, and stops on an end-group
                                    // tag.
                                    if (!parseUnknownField(input, builder, extensionRegistry, tag))
                                        done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partial Tag so Tag.Builder.mergeFrom(CodedInputStream)
                            // can merge it before rethrowing.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            // Wraps other I/O errors in the protobuf exception type.
                            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
                        }
                    } while (true);
                } finally {
                    // Assigns the final unknownFields on every path, including failures.
                    unknownFields = builder.build();
                    makeExtensionsImmutable();
                }
            }

            /**
             * This and each overload below delegate to PARSER, which rejects a Tag without both id
             * and name.
             */
            public static Tag parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Tag parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Tag parseFrom(byte data[]) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Tag parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Tag parseFrom(InputStream input) throws IOException {
                return PARSER.parseFrom(input);
            }

            public static Tag parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            /**
             * Reads a varint length prefix and then one Tag; the library returns null at end of
             * stream.
             */
            public static Tag parseDelimitedFrom(InputStream input) throws IOException {
                return PARSER.parseDelimitedFrom(input);
            }

            public static Tag parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return PARSER.parseDelimitedFrom(input, extensionRegistry);
            }

            public static Tag parseFrom(CodedInputStream input) throws IOException {
                return PARSER.parseFrom(input);
            }

            public static Tag parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return Builder.create();
            }

            public static Builder newBuilder(Tag prototype) {
                return newBuilder().mergeFrom(prototype);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return TagListProto.internal_static_cn_wuyiqiu_tennis_model_TagList_Tag_descriptor;
            }

            /**
             * Binds the Id and Name accessors to Tag and Tag.Builder by reflection on first use.
             */
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return TagListProto.internal_static_cn_wuyiqiu_tennis_model_TagList_Tag_fieldAccessorTable.ensureFieldAccessorsInitialized(Tag.class, Builder.class);
            }

            public Parser<Tag> getParserForType() {
                return PARSER;
            }

            /**
             * True only when the Tag was parsed with field 1 or built after setId.
             */
            public boolean hasId() {
                return (bitField0_ & 1) == 1;
            }

            /**
             * Decodes UTF-8 and caches the String only when the bytes are valid, so invalid bytes
             * survive reserialization.
             */
            public String getId() {
                Object obj = id_;
                if (obj instanceof String)
                    return (String) obj;
                ByteString bytestring = (ByteString) obj;
                String s = bytestring.toStringUtf8();
                if (bytestring.isValidUtf8())
                    id_ = s;
                return s;
            }

            /**
             * Swaps a cached String back to ByteString; serialization calls this.
             */
            public ByteString getIdBytes() {
                Object obj = id_;
                if (obj instanceof String) {
                    ByteString bytestring = ByteString.copyFromUtf8((String) obj);
                    id_ = bytestring;
                    return bytestring;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * True only when bit 2 was set by parsing field 2 or by setName.
             */
            public boolean hasName() {
                return (bitField0_ & 2) == 2;
            }

            /**
             * Same lazy decoding and conditional caching as getId.
             */
            public String getName() {
                Object obj = name_;
                if (obj instanceof String)
                    return (String) obj;
                ByteString bytestring = (ByteString) obj;
                String s = bytestring.toStringUtf8();
                if (bytestring.isValidUtf8())
                    name_ = s;
                return s;
            }

            /**
             * Same conversion as getIdBytes.
             */
            public ByteString getNameBytes() {
                Object obj = name_;
                if (obj instanceof String) {
                    ByteString bytestring = ByteString.copyFromUtf8((String) obj);
                    name_ = bytestring;
                    return bytestring;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Defaults for the default instance and for the stream constructor before it reads.
             */
            private void initFields() {
                id_ = "";
                name_ = "";
            }

            /**
             * Both id and name are required. Example: a Tag with only an id memoizes 0 and returns
             * false, which also makes any TagList holding it uninitialized.
             */
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized != -1)
                    return isInitialized == 1;
                if (!hasId()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if (!hasName()) {
                    memoizedIsInitialized = 0;
                    return false;
                } else {
                    memoizedIsInitialized = 1;
                    return true;
                }
            }

            /**
             * Writes id, then name, then the unknown fields; only present fields are written.
             */
            public void writeTo(CodedOutputStream output) throws IOException {
                getSerializedSize();
                if ((bitField0_ & 1) == 1)
                    output.writeBytes(1, getIdBytes());
                if ((bitField0_ & 2) == 2)
                    output.writeBytes(2, getNameBytes());
                getUnknownFields().writeTo(output);
            }

            /**
             * Example: id "7" and name "ace" give (1+1+1) + (1+1+3) = 8 bytes, plus the size of
             * any unknown fields.
             */
            public int getSerializedSize() {
                int i = memoizedSerializedSize;
                if (i != -1) {
                    return i;
                } else {
                    int j = 0;
                    if ((bitField0_ & 1) == 1)
                        j += CodedOutputStream.computeBytesSize(1, getIdBytes());
                    if ((bitField0_ & 2) == 2)
                        j += CodedOutputStream.computeBytesSize(2, getNameBytes());
                    j += getUnknownFields().getSerializedSize();
                    memoizedSerializedSize = j;
                    return j;
                }
            }

            /**
             * Java serialization writes the superclass's replacement object instead of this one.
             */
            protected Object writeReplace() throws ObjectStreamException {
                return super.writeReplace();
            }

            public Builder newBuilderForType() {
                return newBuilder();
            }

            /**
             * Starts a builder from a copy of this Tag's set fields.
             */
            public Builder toBuilder() {
                return newBuilder(this);
            }

            /**
             * The new builder reports changes to the given parent, which lets TagList's field
             * builder track edits to nested tags.
             */
            protected Builder newBuilderForType(BuilderParent parent) {
                Builder builder = new Builder(parent);
                return builder;
            }

            /**
             * Protobuf type {@code cn.wuyiqiu.tennis.model.TagList.Tag}
             */
            public static final class Builder extends GeneratedMessage.Builder<Builder> implements TagOrBuilder {

                /**
                 * Each holds a String or a ByteString and is copied by reference into the built
                 * Tag.
                 */
                private Object id_;
                private Object name_;
                /**
                 * Bit 1 tracks presence of id and bit 2 presence of name.
                 */
                private int bitField0_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return TagListProto.internal_static_cn_wuyiqiu_tennis_model_TagList_Tag_descriptor;
                }

                protected FieldAccessorTable internalGetFieldAccessorTable() {
                    return TagListProto.internal_static_cn_wuyiqiu_tennis_model_TagList_Tag_fieldAccessorTable.ensureFieldAccessorsInitialized(Tag.class, Builder.class);
                }

                private Builder() {
                    id_ = "";
                    name_ = "";
                    bitField0_ = 0;
                    maybeForceBuilderInitialization();
                }

                private Builder(BuilderParent parent) {
                    super(parent);
                    id_ = "";
                    name_ = "";
                    bitField0_ = 0;
                    maybeForceBuilderInitialization();
                }

                /**
                 * The body does nothing when the flag is set, since Tag has no message fields that
                 * would need field builders.
                 */
                private void maybeForceBuilderInitialization() {
                    if (Tag.alwaysUseFieldBuilders)
                        ;
                }

                private static Builder create() {
                    return new Builder();
                }

                /**
                 * -2 clears bit 1 and -3 clears bit 2. Example: bitField0_ = 3 becomes 2, then 0.
                 */
                public Builder clear() {
                    super.clear();
                    id_ = "";
                    bitField0_ = bitField0_ & -2;
                    name_ = "";
                    bitField0_ = bitField0_ & -3;
                    return this;
                }

                /**
                 * Snapshots with buildPartial and merges the snapshot into a fresh builder.
                 */
                public Builder clone() {
                    return create().mergeFrom(buildPartial());
                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return TagListProto.internal_static_cn_wuyiqiu_tennis_model_TagList_Tag_descriptor;
                }

                public Tag getDefaultInstanceForType() {
                    return Tag.getDefaultInstance();
                }

                /**
                 * Throws UninitializedMessageException unless both id and name are present.
                 */
                public Tag build() {
                    Tag tag = buildPartial();
                    if (!tag.isInitialized())
                        throw newUninitializedMessageException(tag);
                    else
                        return tag;
                }

                /**
                 * Copies the two strings and their presence bits into a new Tag, without checking
                 * that they are present.
                 */
                public Tag buildPartial() {
                    Tag tag = new Tag(this);
                    int i = bitField0_;
                    int j = 0;
                    if ((i & 1) == 1)
                        j |= 1;
                    tag.id_ = id_;
                    if ((i & 2) == 2)
                        j |= 2;
                    tag.name_ = name_;
                    tag.bitField0_ = j;
                    onBuilt();
                    return tag;
                }

                /**
                 * Uses the typed path for a Tag and otherwise the superclass's reflective merge.
                 */
                public Builder mergeFrom(Message message) {
                    if (message instanceof Tag)
                        return mergeFrom((Tag) message);
                    else
                        super.mergeFrom(message);
                    return this;
                }

                /**
                 * Present fields of the other Tag overwrite this builder's values; absent ones
                 * leave them unchanged.
                 */
                public Builder mergeFrom(Tag tag) {
                    if (tag == Tag.getDefaultInstance())
                        return this;
                    if (tag.hasId()) {
                        bitField0_ = bitField0_ | 1;
                        id_ = tag.id_;
                        onChanged();
                    }
                    if (tag.hasName()) {
                        bitField0_ = bitField0_ | 2;
                        name_ = tag.name_;
                        onChanged();
                    }
                    mergeUnknownFields(tag.getUnknownFields());
                    return this;
                }

                /**
                 * Recomputed on each call, since the builder can still change.
                 */
                public final boolean isInitialized() {
                    return hasId() && hasName();
                }

                /**
                 * On a parse error the partial Tag is merged first and then the error is rethrown.
                 */
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    Tag tag = null;
                    try {
                        tag = Tag.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        tag = (Tag) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (tag != null)
                            mergeFrom(tag);
                    }
                    return this;
                }

                public boolean hasId() {
                    return (bitField0_ & 1) == 1;
                }

                /**
                 * Decodes stored bytes and always keeps the String, with no UTF-8 validity check.
                 */
                public String getId() {
                    Object obj = id_;
                    if (!(obj instanceof String)) {
                        ByteString bytestring = (ByteString) obj;
                        String s = bytestring.toStringUtf8();
                        id_ = s;
                        return s;
                    } else {
                        return (String) obj;
                    }
                }

                /**
                 * Encodes a cached String and keeps the bytes in its place.
                 */
                public ByteString getIdBytes() {
                    Object obj = id_;
                    if (obj instanceof String) {
                        ByteString bytestring = ByteString.copyFromUtf8((String) obj);
                        id_ = bytestring;
                        return bytestring;
                    } else {
                        return (ByteString) obj;
                    }
                }

                /**
                 * Rejects null, sets bit 1 and notifies the parent builder.
                 */
                public Builder setId(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    } else {
                        bitField0_ = bitField0_ | 1;
                        id_ = value;
                        onChanged();
                        return this;
                    }
                }

                /**
                 * Clears bit 1 and restores "", so hasId turns false.
                 */
                public Builder clearId() {
                    bitField0_ = bitField0_ & -2;
                    id_ = Tag.getDefaultInstance().getId();
                    onChanged();
                    return this;
                }

                /**
                 * Stores the bytes as they are, with no UTF-8 check.
                 */
                public Builder setIdBytes(ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    } else {
                        bitField0_ = bitField0_ | 1;
                        id_ = value;
                        onChanged();
                        return this;
                    }
                }

                public boolean hasName() {
                    return (bitField0_ & 2) == 2;
                }

                /**
                 * Same as getId: decodes and always keeps the String.
                 */
                public String getName() {
                    Object obj = name_;
                    if (!(obj instanceof String)) {
                        ByteString bytestring = (ByteString) obj;
                        String s = bytestring.toStringUtf8();
                        name_ = s;
                        return s;
                    } else {
                        return (String) obj;
                    }
                }

                /**
                 * Same conversion as getIdBytes, applied to name.
                 */
                public ByteString getNameBytes() {
                    Object obj = name_;
                    if (obj instanceof String) {
                        ByteString bytestring = ByteString.copyFromUtf8((String) obj);
                        name_ = bytestring;
                        return bytestring;
                    } else {
                        return (ByteString) obj;
                    }
                }

                /**
                 * Rejects null, sets bit 2 and notifies the parent.
                 */
                public Builder setName(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    } else {
                        bitField0_ = bitField0_ | 2;
                        name_ = value;
                        onChanged();
                        return this;
                    }
                }

                /**
                 * Clears bit 2 and restores the default value "".
                 */
                public Builder clearName() {
                    bitField0_ = bitField0_ & -3;
                    name_ = Tag.getDefaultInstance().getName();
                    onChanged();
                    return this;
                }

                /**
                 * Stores raw name bytes and sets bit 2.
                 */
                public Builder setNameBytes(ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    } else {
                        bitField0_ = bitField0_ | 2;
                        name_ = value;
                        onChanged();
                        return this;
                    }
                }
            }


        }

        /**
         * Read-only view that both Tag and Tag.Builder implement, so getTagsOrBuilder can return
         * either a built Tag or a live builder.
         */
        public static interface TagOrBuilder extends MessageOrBuilder {

            public abstract boolean hasId();

            public abstract String getId();

            public abstract ByteString getIdBytes();

            public abstract boolean hasName();

            public abstract String getName();

            public abstract ByteString getNameBytes();
        }

    }


    /**
     * Read-only view shared by TagList and its Builder.
     */
    public static interface TagListOrBuilder extends MessageOrBuilder {

        public abstract boolean hasResultCode();

        public abstract String getResultCode();

        public abstract ByteString getResultCodeBytes();

        public abstract boolean hasResultMessage();

        public abstract String getResultMessage();

        public abstract ByteString getResultMessageBytes();

        public abstract List<TagList.Tag> getTagsList();

        public abstract TagList.Tag getTags(int index);

        public abstract int getTagsCount();

        public abstract List<? extends TagList.TagOrBuilder> getTagsOrBuilderList();

        public abstract TagList.TagOrBuilder getTagsOrBuilder(int index);
    }

    static {
        // The file descriptor in protobuf binary form, split across string literals. The library
        // parses it, so it must stay a valid encoding whose field numbers match the wire tags
        // handled above.
        String data[] = {
                "\n\rTagList.proto\022\027cn.wuyiqiu.tennis.model\"\211\001\n\007TagList\022\022\n\nresultCode\030\001 \002(\t\022\025\n\rresultMessage\030\002 \002(\t\0222\n\004tags" +
                        "\030\003 \003(\013" +
                        "2$.cn.wuyiqiu.tennis.model.TagList.Tag\032\037\n\003Tag\022\n\n" +
                        "\002id\030\001 \002(\t\022\f\n\004name\030\002 \002" +
                        "(\tB(\n\030com.ralrora.mobile.modelB\fTagListProto"
        };
        // Called once the file descriptor is built; it fills the static descriptor and
        // accessor-table fields of the outer class.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                TagListProto.descriptor = root;
                // Index 0 picks the first message type of the file; the nested Tag descriptor is
                // likewise taken as the first nested type of it.
                TagListProto.internal_static_cn_wuyiqiu_tennis_model_TagList_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
                // The names are joined with get, set and has to find methods by reflection, and
                // their order follows the fields' declaration order.
                TagListProto.internal_static_cn_wuyiqiu_tennis_model_TagList_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(TagListProto.internal_static_cn_wuyiqiu_tennis_model_TagList_descriptor, new String[]{
                        "ResultCode", "ResultMessage", "Tags"});
                TagListProto.internal_static_cn_wuyiqiu_tennis_model_TagList_Tag_descriptor = (Descriptors.Descriptor) TagListProto.internal_static_cn_wuyiqiu_tennis_model_TagList_descriptor.getNestedTypes().get(0);
                TagListProto.internal_static_cn_wuyiqiu_tennis_model_TagList_Tag_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(TagListProto.internal_static_cn_wuyiqiu_tennis_model_TagList_Tag_descriptor, new String[]{
                        "Id", "Name"});
                // Returning null means no extension registry is handed back to the library.
                return null;
            }
        };
        // The empty array means this file descriptor depends on no other file descriptors.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(data, new Descriptors.FileDescriptor[0], assigner);
    }
}
