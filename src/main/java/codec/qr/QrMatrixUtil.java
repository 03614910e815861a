package codec.qr;

import app.bitstream.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

/** Bit matrix and code word utilities.*/
public abstract class QrMatrixUtil {
	
	public static final int[] EMPTY_INTS = {};

	/** Sets the cells of every second square ring around a center, then a few marker cells
	 * on the corners at distance {@code side}.
	 * @param center0 the center coordinate
	 * @param side the distance of the corner markers from the center
	 */
	public static void visitRing(BitMatrix setter, int center0, int side) {
		for(int i = 0; i < side; i += 2) {
			final int startLine = center0 - i;
			for(int j = startLine; j <= (center0+i); ++j) {
				setter.set(j, startLine);
				setter.set(j, center0+i);
				setter.set(startLine, j);
				setter.set(center0+i, j);
			}
		}
		final int start = center0 - side;
		setter.set(start, start);
		setter.set(start+1, start);
		setter.set(start, start+1);
		setter.set(center0+side, start);
		setter.set(center0+side, start+1);
		setter.set(center0+side, center0+side-1);
	}

	/** Packs the data bits into words, runs them through the Reed-Solomon coder over the
	 * Galois field of the word size and returns all words as bits.
	 * @param data data bits
	 * @param terminator total number of bits of the result */
	public static BitArray decodeWords(BitArray data, int terminator, int wordBits) {
		int wordCount = data.size / wordBits;
		GenericGF field;
		switch(wordBits) {
			case 4: field = GenericGF.AZTEC_PARAM; break;
			case 6: field = GenericGF.AZTEC_DATA_6; break;
			case 8: field = GenericGF.AZTEC_DATA_8; break;
			case 10: field = GenericGF.AZTEC_DATA_10; break;
			case 12: field = GenericGF.AZTEC_DATA_12; break;
			default: throw new IllegalArgumentException("Unsupported word size " + wordBits);
		}
		ReedSolomonEncoder decoder = new ReedSolomonEncoder(field);

		// get dataword bits as ints
		int intWordCount = terminator / wordBits;
		int[] intWords = new int[intWordCount];
		for(int i = 0; i < data.size / wordBits; ++i) {
			int intWord = 0;
			for(int j = 0; j < wordBits; ++j) {
				if(data.get(i*wordBits + j)) {
					intWord |= 1 << (wordBits-j-1);
				}
			}
			intWords[i] = intWord;
		}
		decoder.encode(intWords, intWordCount - wordCount);

		// leading zero padding, then every word
		BitArray correctedBits = new BitArray();
		int bitEnd = terminator % wordBits;
		correctedBits.appendBits(0, bitEnd); // padding zero
		for(int intWord : intWords) {
			correctedBits.appendBits(intWord, wordBits);
		}

		return correctedBits;
	}

	/** Add bit stuffing to input bits.
	 * @param minStuffed word size in bits
	 * @param rawBits bit array to transform
	 * @return bit stuffed bit array
	 */
	public static BitArray stuffBits(int minStuffed, BitArray rawBits) {
		BitArray transformedBits = new BitArray();
		int bitArrayEnd = rawBits.size;
		final int pattern = (1 << minStuffed) - 2;
		for(int i = 0; i < bitArrayEnd; i += minStuffed) {
			int stuffingBits = 0;
			for (int j = 0; j < minStuffed; ++j) {
				final int bitIndex = i + j;
				final boolean isFull = bitIndex >= bitArrayEnd || rawBits.get(bitIndex);
				stuffingBits |= isFull ? (1 << (minStuffed - 1 - j)) : 0;
			}
			if((stuffingBits & pattern) == pattern) {
				transformedBits.appendBits(stuffingBits & pattern, minStuffed);
				--i; // last bit forced to 0, reprocess it in the next word
			} else if((stuffingBits & pattern) == 0) {
				transformedBits.appendBits(stuffingBits | 1, minStuffed);
				--i; // last bit forced to 1, reprocess it in the next word
			} else {
				transformedBits.appendBits(stuffingBits, minStuffed);
			}
		}
		return transformedBits;
	}
}
