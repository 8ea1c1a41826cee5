/*
 * Builds MessageBuilder instances seeded with a default message instance that the constructor's
 * argument selects. A single int picks one of five variants, and an int pair picks by its first
 * value among sixteen numbered cases. The no-arg, Object, OverloadMarker and AlternateMarker
 * constructors each use a fixed default. Numbers outside the known ranges fall back to a default
 * message instead of failing.
 */
package app.core;

public final class DescriptorFactory extends MessageBuilder
{
    public DescriptorFactory(final int n) {
        super(selectFirst(n));
    }
    
    /**
     * The argument only selects this overload, and its value is not read.
     */
    public DescriptorFactory(Object v) {
        super(ObjectVariantMessage.getDefaultInstance());
    }
    
    public DescriptorFactory() {
        super(PlainMessage.getDefaultInstance());
    }
    
    public DescriptorFactory(final OverloadMarker marker) {
        super(MarkedMessage.getDefaultInstance());
    }
    
    public DescriptorFactory(final AlternateMarker marker) {
        super(AlternateMessage.getDefaultInstance());
    }

    /**
     * Only the first number selects the message. Example: (19, 0), as LiteProtoMessage passes,
     * selects the case-nineteen message.
     */
    public DescriptorFactory(final int i, final int i2) {
        super(selectByCase(i));
    }

    /**
     * Maps 10 through 25 to their own default instances, and every other value, such as 0 or 26,
     * to the fallback message. The unchecked cast relies on the caller expecting the matching
     * type.
     */
    private static <T> T selectByCase(int i) {
        switch (i) {
            case 10:
                return (T) CaseTenMessage.getDefaultInstance();
            case 11:
                return (T) CaseElevenMessage.getDefaultInstance();
            case 12:
                return (T) CaseTwelveMessage.getDefaultInstance();
            case 13:
                return (T) CaseThirteenMessage.getDefaultInstance();
            case 14:
                return (T) CaseFourteenMessage.getDefaultInstance();
            case 15:
                return (T) CaseFifteenMessage.getDefaultInstance();
            case 16:
                return (T) CaseSixteenMessage.getDefaultInstance();
            case 17:
                return (T) CaseSeventeenMessage.getDefaultInstance();
            case 18:
                return (T) CaseEighteenMessage.getDefaultInstance();
            case 19:
                return (T) CaseNineteenMessage.getDefaultInstance();
            case 20:
                return (T) CaseTwentyMessage.getDefaultInstance();
            case 21:
                return (T) CaseTwentyOneMessage.getDefaultInstance();
            case 22:
                return (T) CaseTwentyTwoMessage.getDefaultInstance();
            case 23:
                return (T) CaseTwentyThreeMessage.getDefaultInstance();
            case 24:
                return (T) CaseTwentyFourMessage.getDefaultInstance();
            case 25:
                return (T) CaseTwentyFiveMessage.getDefaultInstance();
            default:
                return (T) FallbackCaseMessage.getDefaultInstance();
        }
    }

    /**
     * Values 1 to 4 choose the matching variant. Anything else, such as 0 or a negative number,
     * gives the default variant.
     */
    private static <T> T selectFirst(int i) {
        T t;
        if (i == 1) {
            t = (T) FirstVariantMessage.getDefaultInstance();
        } else if (i == 2) {
            t = (T) SecondVariantMessage.getDefaultInstance();
        } else if (i == 3) {
            t = (T) ThirdVariantMessage.getDefaultInstance();
        } else if (i == 4) {
            t = (T) FourthVariantMessage.getDefaultInstance();
        } else {
            t = (T) DefaultVariantMessage.getDefaultInstance();
        }
        return t;
    }
}
