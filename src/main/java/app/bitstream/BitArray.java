/*
 * Growable bit buffer packing bits into int words, bit p going to word p/32 at bit p&31, while
 * size counts the bits in use. appendBits feeds a value most significant bit first into appendBit,
 * which reserves room through ensureCapacity before setting a bit. equals and hashCode use size
 * and the whole backing array, spare words included.
 */
package app.bitstream;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    public int size;
    public int[] bits;

    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }

    // Leaves both fields unset; clone() assigns them afterwards
    public BitArray(int unused) {
    }

    public final int getSizeInBytes() {
        // Rounds up to whole bytes: 9 bits give (9+7)/8 = 2.
        return (this.size + 7) / 8;
    }

    public final void ensureCapacity(int requiredBits) {
        int[] current = this.bits;
        if (requiredBits > current.length * 32) {
            // Grows to just enough words: 33 bits with one word gives (33+31)/32 = 2 words; old
            // words are copied in and the new ones start at zero.
            int[] grown = new int[(requiredBits + 31) / 32];
            System.arraycopy(current, 0, grown, 0, current.length);
            this.bits = grown;
        }
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] words = this.bits;
            int position = this.size;
            int wordIndex = position / 32;
            // A false bit only advances size, which relies on unused words being zero; e.g.
            // position 37 sets bit 5 of word 1.
            words[wordIndex] = words[wordIndex] | (1 << (position & 31));
        }
        this.size++;
    }

    public final void appendBits(int value, int numBits) {
        if (numBits >= 0 && numBits <= 32) {
            ensureCapacity(this.size + numBits);
            while (numBits > 0) {
                // Takes bit numBits-1 down to bit 0, so value 5 with numBits 3 appends 1, 0, 1.
                appendBit(((value >> (numBits - 1)) & 1) == 1);
                numBits--;
            }
        } else {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
    }

    public final boolean get(int i) {
        return (this.bits[i / 32] & (1 << (i & 31))) != 0;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray bitArray = (BitArray) obj;
        return this.size == bitArray.size && Arrays.equals(this.bits, bitArray.bits);
    }

    public int hashCode() {
        return (this.size * 31) + Arrays.hashCode(this.bits);
    }

    public Object clone() {
        int[] copiedBits = this.bits.clone();
        int copiedSize = this.size;
        BitArray copy = new BitArray(0);
        copy.bits = copiedBits;
        copy.size = copiedSize;
        return copy;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder((this.size / 8) + this.size + 1);
        for (int i = 0; i < this.size; i++) {
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(get(i) ? 'X' : '.');
        }
        return sb.toString();
    }
}
