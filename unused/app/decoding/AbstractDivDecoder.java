/*
 * A single base class that serves as a kotlinx.serialization Decoder and StructDecoder, dispatches
 * over g_2 node variants, and counts hits on stored mc.a_2 entries. Element-level decode methods
 * ignore the descriptor and index and forward to the plain decode methods. beginStructure and
 * decodeInline return this same object, so one instance reads a whole structure. Only byte, short,
 * int and long reads are left to subclasses; the other primitive, string and enum reads throw j_2
 * through throwUntypedError until overridden. decodeAny routes each g_2 variant to a hook, and
 * every hook except the abstract decodeGrid falls back to decodeNode.
 */
package app.decoding;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import cg.o1_2;

import eg.c0_2;

import java.util.List;
import java.util.Set;

import k9.a_2$a;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import lf.a0_2;

import oa.e_2;
import oa.f_2;
import oa.l;
import oa.m_2;
import oa.n;
import oa.o_2;
import oa.p_2;
import oa.r_2;
import oa.s_2;
import oa.t_2;

import se.k_2;

import tb.w_2;

import vb.d_2;

import yb.g_2;

import ze.i_2;

import zf.j_2;

public abstract class AbstractDivDecoder implements Decoder, StructDecoder, t7.b_2 {

   public static a_2$a cache;
   public static final se.k_2 imageDestinationKey;

   public static final se.k_2 imageReplacementTextIsLinkKey;

   public static final se.k_2 imageSizeKey;

   static {
      // The three keys are built once when the class loads and are shared by every instance
      // through static finals.
      imageDestinationKey = new se.k_2("image-destination");
      imageReplacementTextIsLinkKey = new se.k_2("image-replacement-text-is-link");
      imageSizeKey = new se.k_2("image-size");
   }

   public AbstractDivDecoder() {
   }

   public abstract void addSuppressed(Throwable cause, Throwable suppressed);

   public abstract Object decodeNode(g_2 div, d_2 resolver);

   public abstract String getLabel();

   /**
    * Does nothing, so the null path of decodeNullableElement reads no input here.
    */
   @Override
   public void decodeNull() {
   }

   public abstract mc.a_2 findEntry(String first, String second);

   /**
    * Only fields a and b take part in the lookup. Two entries that differ only in c therefore
    * match the same stored entry.
    */
   public mc.a_2 findEntry(mc.a_2 entry) {
      return this.findEntry(entry.a, entry.b);
   }

   public abstract android.graphics.Path createPath(float x1, float y1, float x2, float y2);

   @Override
   public Object e(Class type) {
      // When k yields null, e returns null rather than failing. Otherwise the provider's get()
      // value is returned as is.
      q8.b_2 provider = this.k(type);
      if (provider == null) {
         return null;
      }
      return provider.get();
   }

   @Override
   public Set y(Class type) {
      // Unlike e there is no null test here, and the get() result is cast straight to Set, so a
      // value of another type raises ClassCastException.
      return (Set) this.p(type).get();
   }

   @Override
   public Decoder decodeInlineElement(o1_2 desc, int index) {
      lf.k_2.f(desc, "descriptor");
      // Whatever desc.j(index) returns is handed to decodeInline, which ignores it and returns
      // this.
      return this.decodeInline(desc.j(index));
   }

   @Override
   public Decoder decodeInline(SerialDescriptor descriptor) {
      lf.k_2.f(descriptor, "descriptor");
      return this;
   }

   @Override
   public StructDecoder beginStructure(SerialDescriptor descriptor) {
      lf.k_2.f(descriptor, "descriptor");
      // Returning this means nested structures are read through the same decoder object.
      // endStructure, in turn, does nothing beyond passing its argument to lf.k_2.f.
      return this;
   }

   @Override
   public void endStructure(SerialDescriptor descriptor) {
      lf.k_2.f(descriptor, "descriptor");
   }

   @Override
   public Object decodeNullableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue) {
      lf.k_2.f(descriptor, "descriptor");
      lf.k_2.f(deserializer, "deserializer");
      Object result;
      // decodeNotNullMark is fixed at true in this class, so the null branch runs only in a
      // subclass that returns false there, and only when the descriptor's c() is false. Otherwise
      // the value is always decoded.
      if (!deserializer.getDescriptor().c() && !this.decodeNotNullMark()) {
         this.decodeNull();
         result = null;
      } else {
         result = this.decodeSerializableValue(deserializer);
      }

      return result;
   }

   @Override
   public Object decodeSerializableElement(SerialDescriptor descriptor, int index, zf.b_2 deserializer, Object previousValue) {
      lf.k_2.f(descriptor, "descriptor");
      lf.k_2.f(deserializer, "deserializer");
      // Both index and previousValue are ignored, so each element is decoded afresh.
      return this.decodeSerializableValue(deserializer);
   }

   @Override
   public Object decodeSerializableValue(zf.b_2 deserializer) {
      lf.k_2.f(deserializer, "deserializer");
      // Passing this lets the deserializer call back into the typed decode methods of this same
      // object.
      return deserializer.deserialize(this);
   }

   @Override
   public float decodeFloatElement(o1_2 descriptor, int index) {
      lf.k_2.f(descriptor, "descriptor");
      // Here and in the typed element methods below, the descriptor and index only pass through
      // lf.k_2.f and do not change what is read. The value comes from the matching plain decode
      // call.
      return this.decodeFloat();
   }

   @Override
   public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
      lf.k_2.f(descriptor, "descriptor");
      return this.decodeDouble();
   }

   @Override
   public byte decodeByteElement(o1_2 descriptor, int index) {
      lf.k_2.f(descriptor, "descriptor");
      return this.decodeByte();
   }

   @Override
   public short decodeShortElement(o1_2 descriptor, int index) {
      lf.k_2.f(descriptor, "descriptor");
      return this.decodeShort();
   }

   @Override
   public char decodeCharElement(o1_2 descriptor, int index) {
      lf.k_2.f(descriptor, "descriptor");
      return this.decodeChar();
   }

   @Override
   public long decodeLongElement(SerialDescriptor descriptor, int index) {
      lf.k_2.f(descriptor, "descriptor");
      return this.decodeLong();
   }

   @Override
   public int decodeIntElement(SerialDescriptor descriptor, int index) {
      lf.k_2.f(descriptor, "descriptor");
      return this.decodeInt();
   }

   @Override
   public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
      lf.k_2.f(descriptor, "descriptor");
      return this.decodeBoolean();
   }

   @Override
   public String decodeStringElement(SerialDescriptor descriptor, int index) {
      lf.k_2.f(descriptor, "descriptor");
      return this.decodeString();
   }

   public abstract zf.b_2 findDeserializer(String name, rf.c_2 deserializer);

   public abstract zf.k_2 findEncoder(Object value, rf.c_2 encoder);

   public abstract kotlinx.serialization.KSerializer getSerializer(rf.c_2 kClass, List arguments);

   /**
    * These four integer reads are the only primitive decodes without a body, so a concrete
    * subclass must provide them.
    */
   @Override
   public abstract byte decodeByte();

   @Override
   public abstract short decodeShort();

   @Override
   public abstract int decodeInt();

   @Override
   public abstract long decodeLong();

   @Override
   public float decodeFloat() {
      // throwUntypedError always throws, so the throw null after it is never reached; it only ends
      // the method without a return value.
      this.throwUntypedError();
      throw null;
   }

   @Override
   public double decodeDouble() {
      this.throwUntypedError();
      throw null;
   }

   @Override
   public boolean decodeBoolean() {
      this.throwUntypedError();
      throw null;
   }

   @Override
   public char decodeChar() {
      this.throwUntypedError();
      throw null;
   }

   @Override
   public String decodeString() {
      this.throwUntypedError();
      throw null;
   }

   @Override
   public int decodeEnum(SerialDescriptor enumDescriptor) {
      lf.k_2.f(enumDescriptor, "enumDescriptor");
      this.throwUntypedError();
      throw null;
   }

   @Override
   public boolean decodeNotNullMark() {
      // Always true, so decodeNullableElement skips its null path unless a subclass changes this.
      return true;
   }

   public void recordHit(mc.a_2 hit) {
      // The stored entry is found by hit's a and b, or a new one is built from a, b and c. It is
      // stamped with the current time in e, its d is raised by one from its current or initial
      // value, and it is saved through storeEntry. For example, a stored d of 4 becomes 5, and 5
      // is copied back onto hit.
      mc.a_2 entry = this.findEntry(hit);
      Object current = entry;
      if (entry == null) {
         current = new mc.a_2(hit.a, hit.b, hit.c);
      }

      ((mc.a_2)current).e = System.currentTimeMillis();
      entry = (mc.a_2)current;
      ++entry.d;
      this.storeEntry(entry);
      int count = entry.d;
      // hit gets a second currentTimeMillis reading, so its e may differ slightly from the stored
      // entry's.
      hit.e = System.currentTimeMillis();
      hit.d = count;
   }

   @Override
   public void reset() {
   }

   public void resetHit(mc.a_2 hit) {
      mc.a_2 entry = this.findEntry(hit);
      Object current = entry;
      if (entry == null) {
         current = new mc.a_2(hit.a, hit.b, hit.c);
      }

      ((mc.a_2)current).e = System.currentTimeMillis();
      entry = (mc.a_2)current;
      // The steps are the same as in recordHit, except d is set to 0 rather than increased. After
      // the call, both the stored entry and hit show a count of 0.
      entry.d = 0;
      this.storeEntry(entry);
      int count = entry.d;
      hit.e = System.currentTimeMillis();
      hit.d = count;
   }

   public abstract void setLevel(int level);

   public abstract void setTypeface(Typeface typeface, boolean flag);

   public abstract void storeEntry(mc.a_2 entry);

   public void throwUntypedError() {
      StringBuilder message = new StringBuilder();
      // The message is a0_2.a applied to the runtime class, followed by the fixed text, so each
      // subclass's error reflects its own class.
      message.append(a0_2.a(this.getClass()));
      message.append(" can't retrieve untyped values");
      throw new j_2(message.toString());
   }

   public Object decodeAny(g_2 div, d_2 resolver) {
      lf.k_2.f(div, "div");
      lf.k_2.f(resolver, "resolver");
      Object result;
      // The instanceof checks run in this order, and the first match wins. Eleven variants go to
      // their own decodeX hook, while h_2, m_2, i_2, k_2 and q_2 go straight to decodeNode.
      if (div instanceof g_2.p_2) {
         result = this.decodeTree((g_2.p_2)div, resolver);
      } else if (div instanceof g_2.g_3) {
         result = this.decodeImage((g_2.g_3)div, resolver);
      } else if (div instanceof g_2.e_2) {
         result = this.decodeFlow((g_2.e_2)div, resolver);
      } else if (div instanceof g_2.l) {
         result = this.decodeList((g_2.l)div, resolver);
      } else if (div instanceof g_2.b_2) {
         result = this.decodeBlock((g_2.b_2)div, resolver);
      } else if (div instanceof g_2.f_2) {
         result = this.decodeGrid((g_2.f_2)div, resolver);
      } else if (div instanceof g_2.d_2) {
         result = this.decodeDivider((g_2.d_2)div, resolver);
      } else if (div instanceof g_2.j_2) {
         result = this.decodeLink((g_2.j_2)div, resolver);
      } else if (div instanceof g_2.o_2) {
         result = this.decodeText((g_2.o_2)div, resolver);
      } else if (div instanceof g_2.n) {
         result = this.decodeNav((g_2.n)div, resolver);
      } else if (div instanceof g_2.c_2) {
         result = this.decodeCollection((g_2.c_2)div, resolver);
      } else if (div instanceof g_2.h_2) {
         result = this.decodeNode((g_2.h_2)div, resolver);
      } else if (div instanceof g_2.m_2) {
         result = this.decodeNode((g_2.m_2)div, resolver);
      } else if (div instanceof g_2.i_2) {
         result = this.decodeNode((g_2.i_2)div, resolver);
      } else if (div instanceof g_2.k_2) {
         result = this.decodeNode((g_2.k_2)div, resolver);
      } else {
         // A g_2 that matches none of the sixteen listed variants ends in i_2 being thrown, so any
         // new variant needs its own branch here.
         if (!(div instanceof g_2.q_2)) {
            throw new i_2();
         }

         result = this.decodeNode((g_2.q_2)div, resolver);
      }

      return result;
   }

   public Object decodeBlock(g_2.b_2 data, d_2 resolver) {
      lf.k_2.f(data, "data");
      lf.k_2.f(resolver, "resolver");
      // Each default hook hands the node unchanged to decodeNode, so a subclass overrides only the
      // kinds it treats specially.
      return this.decodeNode(data, resolver);
   }

   public Object decodeCollection(g_2.c_2 data, d_2 resolver) {
      lf.k_2.f(data, "data");
      lf.k_2.f(resolver, "resolver");
      return this.decodeNode(data, resolver);
   }

   public Object decodeDivider(g_2.d_2 data, d_2 resolver) {
      lf.k_2.f(data, "data");
      lf.k_2.f(resolver, "resolver");
      return this.decodeNode(data, resolver);
   }

   public Object decodeFlow(g_2.e_2 data, d_2 resolver) {
      lf.k_2.f(data, "data");
      lf.k_2.f(resolver, "resolver");
      return this.decodeNode(data, resolver);
   }

   /**
    * This is the only node hook without a default, so every concrete subclass must handle grids
    * itself.
    */
   public abstract Object decodeGrid(g_2.f_2 data, d_2 resolver);

   public Object decodeImage(g_2.g_3 data, d_2 resolver) {
      lf.k_2.f(data, "data");
      lf.k_2.f(resolver, "resolver");
      return this.decodeNode(data, resolver);
   }

   public Object decodeLink(g_2.j_2 data, d_2 resolver) {
      lf.k_2.f(data, "data");
      lf.k_2.f(resolver, "resolver");
      return this.decodeNode(data, resolver);
   }

   public Object decodeList(g_2.l data, d_2 resolver) {
      lf.k_2.f(data, "data");
      lf.k_2.f(resolver, "resolver");
      return this.decodeNode(data, resolver);
   }

   public Object decodeNav(g_2.n data, d_2 resolver) {
      lf.k_2.f(data, "data");
      lf.k_2.f(resolver, "resolver");
      return this.decodeNode(data, resolver);
   }

   public Object decodeText(g_2.o_2 data, d_2 resolver) {
      lf.k_2.f(data, "data");
      lf.k_2.f(resolver, "resolver");
      return this.decodeNode(data, resolver);
   }

   public Object decodeTree(g_2.p_2 data, d_2 resolver) {
      lf.k_2.f(data, "data");
      lf.k_2.f(resolver, "resolver");
      return this.decodeNode(data, resolver);
   }

   public abstract void pushView(c0_2 view);

   public abstract com.google.android.material.carousel.a_2 createCarouselLayout(j6.a_2 carousel, android.view.View child);

   /**
    * Every visitView overload only passes the view to lf.k_2.f, except the abstract r_2 overload
    * at the end, which subclasses must implement.
    */
   public void visitView(View view) {
      lf.k_2.f(view, "view");
   }

   public void visitView(oa.d_2 view) {
      lf.k_2.f(view, "view");
   }

   public void visitView(e_2 view) {
      lf.k_2.f(view, "view");
   }

   public void visitView(f_2 view) {
      lf.k_2.f(view, "view");
   }

   public void visitView(oa.g_2 view) {
      lf.k_2.f(view, "view");
   }

   public void visitView(oa.i_2 view) {
      lf.k_2.f(view, "view");
   }

   public void visitView(oa.j_2 view) {
      lf.k_2.f(view, "view");
   }

   public void visitView(oa.k_2 view) {
      lf.k_2.f(view, "view");
   }

   public void visitView(l view) {
      lf.k_2.f(view, "view");
   }

   public void visitView(m_2 view) {
      lf.k_2.f(view, "view");
   }

   public void visitView(n view) {
      lf.k_2.f(view, "view");
   }

   public void visitView(o_2 view) {
      lf.k_2.f(view, "view");
   }

   public void visitView(p_2 view) {
      lf.k_2.f(view, "view");
   }

   public void visitView(s_2 view) {
      lf.k_2.f(view, "view");
   }

   public void visitView(t_2 view) {
      lf.k_2.f(view, "view");
   }

   public void visitView(w_2 view) {
      lf.k_2.f(view, "view");
   }

   public abstract void visitView(r_2 view);
}
