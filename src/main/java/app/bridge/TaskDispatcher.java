/*
 * Implements several callback interfaces in one class, and the int kind chosen at construction
 * decides which branch each method takes. d reads one JSON object from a JsonReader into a
 * builder: kind 0 reads name, frames and importance, kind 1 reads name, size, uuid and
 * baseAddress, and any other kind hands the reader to dc.b_2.a. Kind 0 parses its frames by
 * passing a new kind-2 instance to dc.b_2.d, so each list element comes back through d. apply
 * turns a g2_2 into UTF-8 bytes, a returns a fixed size, and f acts only when passed true, setting
 * static flags, registering listeners or starting work elsewhere, with many branches guarded by
 * p7.a_2.b and sending caught failures to p7.a_2.a.
 */
package app.bridge;

import android.graphics.RectF;
import android.util.Base64;
import android.util.JsonReader;

import kotlin.jvm.internal.Intrinsics;
import app.util.g2_2;

import com.facebook.i0_2;
import com.facebook.internal.k0_2;
import com.facebook.j0_2;
import com.facebook.q0_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;

import t1.p0_2;

public final class TaskDispatcher implements w1.o_2, dc.a_2, z7.d_2, xa.c_2, te.d_2, n4.p_2, com.facebook.internal.p_2 {
   /**
    * Set once by the constructor; any value without its own case in a, d or f runs that method's
    * default branch, e.g. kind 19 in f runs the e7.f_2 branch.
    */
   public final int kind;

   // Every variant uses the same fixed size, whatever the bounds.
   @Override
   public float a(RectF it) {
      switch (this.kind) {
         case 6:
            return 16.0F;
         case 7:
            return 16.0F;
         case 8:
            return 16.0F;
         default:
            return 16.0F;
      }
   }

   @Override
   public Object apply(Object obj) {
      g2_2 report = (g2_2)obj;
      // obj must be a g2_2, or the cast throws ClassCastException; the string that dc.b_2.a.a
      // builds is encoded as UTF-8 bytes.
      return dc.b_2.a.a(report).getBytes(Charset.forName("UTF-8"));
   }

   @Override
   public Object d(JsonReader reader) throws IOException {
      switch (this.kind) {
         case 0:
            n8.t_2 t = new n8.t_2(15);
            // beginObject here and endObject after the loop must pair up, so the reader is left
            // just past this object for the caller.
            reader.beginObject();

            while(reader.hasNext()) {
               String name = reader.nextName();
               byte field = -1;
               // The hash selects a candidate and equals confirms it, so a different key with the
               // same hash keeps field at -1 and is skipped; for example "frames" hashes to
               // -1266514778, passes equals and sets field to 1.
               switch(name.hashCode()) {
                  case -1266514778:
                     if (name.equals("frames")) {
                        field = 1;
                     }
                     break;
                  case 3373707:
                     if (name.equals("name")) {
                        field = 0;
                     }
                     break;
                  case 2125650548:
                     if (name.equals("importance")) {
                        field = 2;
                     }
               }

               // Each key's value is consumed exactly once, either read or skipped, so the next
               // nextName call lines up with the next key.
               switch(field) {
                  case 0:
                     String name2 = reader.nextString();
                     if (name2 == null) {
                        throw new NullPointerException("Null name");
                     }

                     t.q = name2;
                     break;
                  case 1:
                     // The kind-2 instance parses each element of the frames array, and that
                     // branch delegates to dc.b_2.a.
                     List frames = dc.b_2.d(reader, new TaskDispatcher(2));
                     if (frames == null) {
                        throw new NullPointerException("Null frames");
                     }

                     t.M = frames;
                     break;
                  case 2:
                     // Importance is read as an int, so a non-integer value makes nextInt throw.
                     t.L = reader.nextInt();
                     break;
                  default:
                     // Unknown keys are skipped with their whole value, including nested objects
                     // or arrays.
                     reader.skipValue();
               }
            }

            reader.endObject();
            // The builder is finished only after the closing brace has been consumed.
            return t.g();
         case 1:
            b5.h_2 image = new b5.h_2(23);
            reader.beginObject();

            while(reader.hasNext()) {
               String key = reader.nextName();
               // A plain string switch is used here, so a null key would throw
               // NullPointerException, while unknown keys fall to skipValue.
               switch(key) {
                  case "name":
                     String imageName = reader.nextString();
                     if (imageName == null) {
                        throw new NullPointerException("Null name");
                     }

                     image.M = imageName;
                     break;
                  case "size":
                     image.L = reader.nextLong();
                     break;
                  case "uuid":
                     // The uuid arrives as Base64 without line wrapping; the decoded bytes become
                     // a string using the encoding in g2_2.a.
                     byte[] uuid = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                     image.N = new String(uuid, g2_2.a);
                     break;
                  case "baseAddress":
                     image.q = reader.nextLong();
                     break;
                  default:
                     reader.skipValue();
               }
            }

            reader.endObject();
            return image.m();
         case 2:
            // Kind 2 is the element parser that case 0 passes to dc.b_2.d for frames.
            return dc.b_2.a(reader);
         default:
            return dc.b_2.a(reader);
      }
   }

   @Override
   public void f(boolean enabled) {
      // Every branch checks enabled, so passing false does nothing for any kind.
      switch (this.kind) {
         case 14:
            // All three registrations happen only when q0_2.c() also returns true; each binding
            // gets its own MultiTaskHandler, with kinds 2, 3 and 4.
            if (enabled && q0_2.c()) {
               com.facebook.internal.s_2 eventBindings = com.facebook.internal.s_2.a;
               com.facebook.internal.q_2 eventBinding = com.facebook.internal.q_2.CrashReport;
               MultiTaskHandler listener = new MultiTaskHandler(2);
               com.facebook.internal.u_2.c(new com.facebook.internal.r_2(listener, eventBinding));
               com.facebook.internal.q_2 eventBinding2 = com.facebook.internal.q_2.ErrorReport;
               MultiTaskHandler listener2 = new MultiTaskHandler(3);
               com.facebook.internal.u_2.c(new com.facebook.internal.r_2(listener2, eventBinding2));
               com.facebook.internal.q_2 eventBinding3 = com.facebook.internal.q_2.AnrReport;
               MultiTaskHandler listener3 = new MultiTaskHandler(4);
               com.facebook.internal.u_2.c(new com.facebook.internal.r_2(listener3, eventBinding3));
            }
            break;
         case 15:
            if (enabled && !p7.a_2.b(com.facebook.appevents.o_2.class)) {
               try {
                  com.facebook.appevents.n_2 listener = new com.facebook.appevents.n_2();
                  // The listener joins x_2.e before x_2.d() runs, so it is already in that
                  // collection during the call.
                  com.facebook.internal.x_2.e.add(listener);
                  com.facebook.internal.x_2.d();
               } catch (Throwable error) {
                  p7.a_2.a(com.facebook.appevents.o_2.class, error);
               }
            }
            break;
         case 16:
            if (enabled) {
               // Cases 16 to 18 only ever set their flag to true; nothing here sets it back.
               com.facebook.u_2.l = true;
            }
            break;
         case 17:
            if (enabled) {
               com.facebook.u_2.m = true;
            }
            break;
         case 18:
            if (enabled) {
               com.facebook.u_2.n = true;
            }
            break;
         case 20:
            if (enabled && !p7.a_2.b(y6.a_2.class)) {
               try {
                  try {
                     // The inner catch keeps an executor failure from reaching the outer handler,
                     // which then sees only other throwables.
                     com.facebook.u_2.c().execute(new com.facebook.appevents.c_2(4));
                  } catch (Exception rejected) {
                     // A task the executor does not take is dropped.
                  }
               } catch (Throwable error) {
                  p7.a_2.a(y6.a_2.class, error);
               }
            }
            break;
         case 21:
            if (enabled) {
               j0_2 behavior = j0_2.APP_EVENTS;

               try {
                  // Keeps the JSONException handler below legal.
                  if (false) {
                     throw (JSONException) null;
                  }
                  z6.c_2 callback = new z6.c_2(0);
                  // Builds a GET request whose path is "/cloudbridge_settings" combined by a1_2.C
                  // with u_2.b(), and whose callback is a z6.c_2 of kind 0.
                  com.facebook.d0_2 request = new com.facebook.d0_2(null,
                        a1_2.C("/cloudbridge_settings", com.facebook.u_2.b()), null, i0_2.GET, callback);
                  j7.e_2 logger = com.facebook.internal.b0_2.d;
                  // u_2.h is called with the APP_EVENTS behavior before the request is sent, and
                  // again on the error path.
                  com.facebook.u_2.h(behavior);
                  request.d();
               } catch (JSONException error) {
                  j7.e_2 logger = com.facebook.internal.b0_2.d;
                  // A JSONException is passed to cc.f0_2.M and the request is not sent.
                  cc.f0_2.M(error);
                  com.facebook.u_2.h(behavior);
               }
            }
            break;
         case 22:
            if (enabled) {
               i7.b_2 instance = i7.b_2.a;
               if (!p7.a_2.b(i7.b_2.class)) {
                  try {
                     // The static flag is set before the instance call, so the call already sees
                     // it as true; cases 24 and 26 follow the same order.
                     i7.b_2.b = true;
                     i7.b_2.a.b();
                  } catch (Throwable error) {
                     p7.a_2.a(i7.b_2.class, error);
                  }
               }
            }
            break;
         case 23:
            if (enabled) {
               g7.f_2 session = g7.f_2.a;
               if (!p7.a_2.b(g7.f_2.class)) {
                  try {
                     k0_2.M(new com.facebook.appevents.c_2(10));
                  } catch (Throwable error) {
                     p7.a_2.a(g7.f_2.class, error);
                  }
               }
            }
            break;
         case 24:
            if (enabled) {
               c7.b_2 instance = c7.b_2.a;
               if (!p7.a_2.b(c7.b_2.class)) {
                  try {
                     c7.b_2.b = true;
                     c7.b_2.a.a();
                  } catch (Throwable error) {
                     p7.a_2.a(c7.b_2.class, error);
                  }
               }
            }
            break;
         case 25:
            if (enabled) {
               d7.j_2 instance = d7.j_2.a;
               if (!p7.a_2.b(d7.j_2.class)) {
                  try {
                     // Here the flag is an atomic value set to true before d7.j_2.a() runs.
                     d7.j_2.b.set(true);
                     d7.j_2.a();
                  } catch (Throwable error) {
                     p7.a_2.a(d7.j_2.class, error);
                  }
               }
            }
            break;
         case 26:
            if (enabled) {
               e7.e_2 feature = e7.e_2.a;
               if (!p7.a_2.b(e7.e_2.class)) {
                  try {
                     e7.e_2.b = true;
                     e7.e_2.a.a();
                  } catch (Throwable error) {
                     p7.a_2.a(e7.e_2.class, error);
                  }
               }
            }
            break;
         case 27:
            if (enabled && !p7.a_2.b(e7.c_2.class)) {
               try {
                  e7.c_2 instance = e7.c_2.a;
                  if (!p7.a_2.b(instance)) {
                     try {
                        com.facebook.internal.x_2 manager = com.facebook.internal.x_2.a;
                        // Settings are looked up for u_2.b() with false as the second argument; a
                        // null result leaves e7.c_2.c as it was.
                        com.facebook.internal.v_2 settings = com.facebook.internal.x_2.h(com.facebook.u_2.b(), false);
                        if (settings != null) {
                           e7.c_2.c = settings.n;
                        }
                     } catch (Throwable innerError) {
                        // Inner failures are reported against the instance and outer ones against
                        // the class, so p7.a_2 sees two separate keys.
                        p7.a_2.a(instance, innerError);
                     }
                  }

                  // The flag is turned on only when c holds a value, whether it was just read or
                  // set earlier.
                  if (e7.c_2.c != null) {
                     e7.c_2.b = true;
                  }
               } catch (Throwable error) {
                  p7.a_2.a(e7.c_2.class, error);
               }
            }
            break;
         case 28:
            if (enabled) {
               e7.a_2 camera = e7.a_2.a;
               if (!p7.a_2.b(e7.a_2.class)) {
                  try {
                     e7.a_2 instance = e7.a_2.a;
                     if (!p7.a_2.b(instance)) {
                        try {
                           com.facebook.internal.x_2 manager = com.facebook.internal.x_2.a;
                           com.facebook.internal.v_2 settings = com.facebook.internal.x_2.h(com.facebook.u_2.b(), false);
                           if (settings != null) {
                              // k0_2.f turns settings.o into a HashSet; a null result keeps any
                              // earlier set in e7.a_2.c.
                              HashSet music = k0_2.f(settings.o);
                              if (music != null) {
                                 e7.a_2.c = music;
                              }
                           }
                        } catch (Throwable innerError) {
                           p7.a_2.a(instance, innerError);
                        }
                     }

                     HashSet current = e7.a_2.c;
                     // The flag needs a non-null, non-empty set: an empty set leaves b unchanged,
                     // and a set with one entry sets it to true.
                     if (current != null && !current.isEmpty()) {
                        e7.a_2.b = true;
                     }
                  } catch (Throwable error) {
                     p7.a_2.a(e7.a_2.class, error);
                  }
               }
            }
            break;
         default:
            if (enabled) {
               e7.f_2 session = e7.f_2.a;
               if (!p7.a_2.b(e7.f_2.class)) {
                  try {
                     e7.f_2.a.a();
                     // b becomes true only when e7.f_2.c still has entries after e7.f_2.a.a() has
                     // run.
                     if (!e7.f_2.c.isEmpty()) {
                        e7.f_2.b = true;
                     }
                  } catch (Throwable error) {
                     p7.a_2.a(e7.f_2.class, error);
                  }
               }
            }
      }
   }

   @Override
   public void invoke(Object obj) {
      // Listeners need no call for these events.
   }

   /**
    * Chooses which branch of a, d and f this instance uses.
    */
   public TaskDispatcher(int kind) {
      this.kind = kind;
   }

   public TaskDispatcher(DispatchSource source, p0_2 payload, int kind) {
      this.kind = kind;
   }
}
