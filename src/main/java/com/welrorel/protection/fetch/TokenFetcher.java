/*
 * Obtains a protection token through two HTTP exchanges against one base address. A GET carries
 * the previous token context as query parameter "p" and returns a challenge, which is signed
 * together with client info and the raw response data. The challenge parameters and signature are
 * turned into bytes and signed data, and then POSTed as a plain-text encoded token request. The
 * parsed token is checked for validity and wrapped in an Expiring whose lifetime comes from its
 * ttlSeconds. apply turns the outcome of fetch into an Expiring holding a Result, and create wires
 * all collaborators in.
 */
package com.welrorel.protection.fetch;

import com.welrorel.protection.core.TokenBundle;
import com.welrorel.protection.functional.BiFunction;
import com.welrorel.protection.functional.Consumer;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.HttpResponse;
import com.welrorel.protection.functional.Iterables;
import com.welrorel.protection.functional.Option;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.ThrowingFunction;
import com.welrorel.protection.http.HttpRequest;
import com.welrorel.protection.metrics.DurationTracker;
import com.welrorel.protection.model.Attachment;
import com.welrorel.protection.model.ChallengeParameters;
import com.welrorel.protection.model.Encoded;
import com.welrorel.protection.model.Expiring;
import com.welrorel.protection.model.LogMessage;
import com.welrorel.protection.model.Metric;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.RetryableException;
import com.welrorel.protection.model.SignedData;
import com.welrorel.protection.signing.Challenge;
import com.welrorel.protection.signing.ClientInfo;
import com.welrorel.protection.signing.Signature;
import com.welrorel.protection.signing.SignaturePayload;
import com.welrorel.protection.token.ChallengeParser;
import com.welrorel.protection.token.JsonEncoding;
import com.welrorel.protection.token.ProtectionToken;
import com.welrorel.protection.token.TokenContext;
import com.welrorel.protection.token.TokenParser;
import com.welrorel.protection.token.TokenRequest;
import com.welrorel.protection.token.TokenRequestSerializer;
import com.welrorel.protection.util.Iterators;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Callers apply an instance to an Option<ProtectionToken> and get an Expiring<Result<...>>; every
 * instance field is final and set once in the constructor, so per-call data lives only in locals
 * of fetch.
 */
final public class TokenFetcher implements Function {

  // Counters driving the opaque branch checks spread through this class.
  private static int sequence = 1;
  private static int slot = 0;
  /**
   * One second, used as the retry delay when the challenge body cannot be parsed (the
   * d.a.b.Protection branch of fetch).
   */
  private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(1L);
  /**
   * Headers on the challenge GET and the base of TEXT_HEADERS; withDomainHeader adds X-D-Domain on
   * top of them for each request.
   */
  private static final Map<String, String> DEFAULT_HEADERS = TokenBundle.fromEntries(
          new AbstractMap.SimpleEntry<>("User-Agent", "Densimeter Axiom Android"),
          new AbstractMap.SimpleEntry<>("X-Densimeter-Axiom", "")
  );
  /**
   * The default headers plus Content-Type text/plain, used for the token POST whose body is the
   * encoded request string.
   */
  private static final Map<String, String> TEXT_HEADERS = TokenBundle.toMap(
          Iterables.concat(
                  DEFAULT_HEADERS.entrySet(),
                  Collections.singleton(new AbstractMap.SimpleEntry<>("Content-Type", "text/plain"))
          )
  );
  /**
   * A single shared instance, wrapped in a NetworkFailureException whenever a freshly parsed token
   * already fails its validity check.
   */
  private static final IOException EXPIRED_ERROR = new IOException("Returned token already expired");
  /**
   * Turns the parsed challenge parameters and the signature into the bytes that headersFactory
   * pairs with the signature.
   */
  private final BiFunction<ChallengeParameters, Signature, byte[]> networkCall;
  /**
   * Read once per fetch, before the challenge request, and placed in the signature payload.
   */
  private final Supplier<ClientInfo> valueSupplier;
  private final Function<TokenRequest, Encoded<TokenRequest>> requestEncoder;
  /**
   * Performs both the challenge GET and the token POST; an IOException from either call becomes a
   * NetworkFailureException in fetch.
   */
  private final ThrowingFunction<HttpRequest, HttpResponse, IOException> networkRequest;
  private final ThrowingFunction<d.a.b.BuildConfig, ProtectionToken, ProtectionException> tokenParser;
  /**
   * A d.a.b.Protection thrown here is turned by fetch into a RetryableException with a one-second
   * delay.
   */
  private final ThrowingFunction<d.a.b.BuildConfig, Challenge, d.a.b.Protection> challengeParser;
  /**
   * Read at the start of fetch for the token timestamp, again for the validity check, and for
   * every exception timestamp.
   */
  private final Supplier<Long> systemTimeProvider;
  /**
   * Bound in create to buildTokenRequest with the token provider URL, so fetch only supplies the
   * encoded request.
   */
  private final Function<Encoded<TokenRequest>, HttpRequest> tokenProvider;
  private final Consumer<String> log;
  private final Function<URL, HttpRequest> internalProvider;
  private final Function<TokenContext, Encoded<TokenContext>> contextEncoder;
  /**
   * Derived in create from the same URL that receives the token POST; the challenge URL is this
   * URI with "p" added.
   */
  private final URI uri;
  /**
   * Passed unchanged into each TokenRequest.
   */
  private final Option<Attachment> attachment;
  private final Function<SignaturePayload, Signature> signer;
  private final BiFunction<Signature, byte[], SignedData> headersFactory;
  /**
   * Its Metric.TOTAL span covers only the challenge phase and is closed before the token POST
   * starts.
   */
  private final DurationTracker metrics;

  static {
    int i = sequence + 97 - 1;
    int i1 = ((i | 0xffffffff) << 1) - ~i;
    slot = i1 % 128;
    int i2 = i1 % 2;
  }

  /**
   * Runs fetch with ProtectionException as the caught type. Success goes through wrap and failure
   * through wrapFailure, so both outcomes come back as an Expiring around a Result rather than as
   * a thrown ProtectionException.
   */
  @Override
  public final Object apply(Object o) {
    int sequence1 = sequence;
    int i = sequence1 & ~0x7d | ~sequence1 & 0x7d;
    int i1 = -(-((sequence1 & 0x7d) << 1));
    int i2 = ((i | i1) << 1) - (i1 ^ i);
    slot = i2 % 128;
    Expiring result;
    if ((i2 % 2 != 0 ? 0 : 1) != 0) {
      Option request = (Option) o;
      TokenFetcher tokenFetcher = this;
      result = (Expiring) ((Result) HttpResponse.catching(
              (Option<ProtectionToken> request1) -> tokenFetcher.fetch(request1), ProtectionException.class)
              .apply(request))
          .map((Function<Expiring, Expiring>) token -> wrap(token))
          .recover((Function<ProtectionException, Expiring>) e1 -> wrapFailure(e1));
    } else {
      Option request = (Option) o;
      TokenFetcher tokenFetcher = this;
      result = (Expiring) ((Result) HttpResponse.catching(
              (Option<ProtectionToken> request1) -> tokenFetcher.fetch(request1), ProtectionException.class)
              .apply(request))
          .map((Function<Expiring, Expiring>) token -> wrap(token))
          .recover((Function<ProtectionException, Expiring>) e1 -> wrapFailure(e1));
      try {
        int i5 = 7 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    int slot1 = slot;
    int i3 = slot1 | 0x33;
    int i4 = (i3 << 1) - (~(slot1 & 0x33) & i3);
    sequence = i4 % 128;
    int i5 = i4 % 2;
    return result;
  }

  /**
   * Builds a fetcher in which tokenProviderUrl is both the POST target and, as a URI, the base of
   * the challenge GET. contextSerializer is not used directly; the constructor wraps it in a JSON
   * encoder.
   */
  public static Function<Option<ProtectionToken>, Expiring<Result<ProtectionToken, ProtectionException>>> create(
      Supplier<ClientInfo> valueSupplier,
      ThrowingFunction<HttpRequest, HttpResponse, IOException> networkRequest,
      URL tokenProviderUrl,
      BiFunction<ChallengeParameters, Signature, byte[]> networkCall,
      Function<TokenContext, d.a.b.BuildConfig> contextSerializer,
      Supplier<Long> systemTimeProvider,
      Consumer<String> log,
      Option<Attachment> attachment,
      Function<SignaturePayload, Signature> signer,
      BiFunction<Signature, byte[], SignedData> headersFactory,
      DurationTracker metrics) {
    // The URL passed here is the one fetch built with the "p" query parameter, so the challenge
    // GET targets it as is.
    Function internalProvider = (Function<URL, HttpRequest>) url -> createChallengeRequest(url);
    // A two-argument factory, so buildTokenRequest can combine a fixed URL with each encoded
    // request.
    BiFunction tokenRequestFactory = (BiFunction<URL, Encoded, HttpRequest>) (url, token) -> createTokenRequest(url, token);
    // The argument order differs from the field order: systemTimeProvider comes third, and token
    // parsing and challenge parsing use the static parse methods.
    TokenFetcher proxiedWelrorelProtector = new TokenFetcher(
        networkCall,
        valueSupplier,
        systemTimeProvider,
        JsonEncoding.encoder(TokenRequestSerializer::toJson),
        networkRequest,
        TokenParser::parse,
        ChallengeParser::parse,
        token -> buildTokenRequest(tokenRequestFactory, tokenProviderUrl, token),
        log,
        internalProvider,
        contextSerializer,
        HttpResponse.unchecked(url -> url.toURI(), tokenProviderUrl),
        attachment,
        signer,
        headersFactory,
        metrics
    );
    int sequence1 = sequence;
    int i = sequence1 & 0x5b;
    int i1 = i + (sequence1 ^ 0x5b | i);
    slot = i1 % 128;
    if ((i1 % 2 != 0 ? 99 : 95) != 99) {
      return proxiedWelrorelProtector;
    }
    try {
      int i2 = 52 / 0;
      return proxiedWelrorelProtector;
    } catch (Throwable e) {
      throw e;
    }
  }

  // GET request for the challenge, carrying the default headers.
  private static HttpRequest createChallengeRequest(URL url) {
    int slot1 = slot;
    int i = (slot1 ^ 0x79) - ~-(-((slot1 & 0x79) << 1)) - 1;
    sequence = i % 128;
    int i1 = i % 2;
    // The headers are the defaults plus X-D-Domain set to url.getHost(); for a URL whose host is
    // example.org, that header reads example.org.
    HttpRequest request = HttpRequest.get(url, withDomainHeader(DEFAULT_HEADERS, url));
    int slot2 = slot;
    int i2 = slot2 ^ 0x31;
    int i3 = (slot2 & 0x31) << 1;
    int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
    sequence = i4 % 128;
    if ((i4 % 2 == 0 ? 0 : 1) != 0) {
      return request;
    }
    try {
      int i5 = 17 / 0;
      return request;
    } catch (Throwable e) {
      throw e;
    }
  }

  // POST request sending the encoded token request as plain text.
  private static HttpRequest createTokenRequest(URL url, Encoded baseCwt) {
    int sequence1 = sequence;
    int i = (sequence1 & 0x4f) + (sequence1 | 0x4f);
    slot = i % 128;
    int i1 = i % 2;
    // The body is the string held by baseCwt.value, sent with text/plain and the domain header for
    // this URL's host.
    HttpRequest request = HttpRequest.post(url, withDomainHeader(TEXT_HEADERS, url), baseCwt.value);
    int slot1 = slot;
    int i2 = slot1 & 0x19;
    int i3 = ((slot1 | 0x19) & ~i2) - ~(i2 << 1) - 1;
    sequence = i3 % 128;
    if ((i3 % 2 == 0 ? 55 : 0) != 55) {
      return request;
    }
    try {
      int i4 = 57 / 0;
      return request;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Applies the factory to the fixed URL and the encoded request; create binds the first two
   * arguments so the resulting function needs only the encoded request.
   */
  private static HttpRequest buildTokenRequest(BiFunction cwtProvider, URL url, Encoded rawRequest) {
    int slot1 = slot;
    int i = (slot1 & 0x7a) + (slot1 | 0x7a);
    int i1 = ~i + ((i & ~0) << 1);
    sequence = i1 % 128;
    int i2 = i1 % 2 == 0 ? 77 : 21;
    HttpRequest request = (HttpRequest) cwtProvider.apply(url, rawRequest);
    if (i2 != 21) {
      try {
        int i6 = 39 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    int slot2 = slot;
    int i3 = slot2 & 0x71;
    int i4 = i3 - ~-(-(slot2 ^ 0x71 | i3)) - 1;
    sequence = i4 % 128;
    int i5 = i4 % 2;
    return request;
  }

  /**
   * Stores every collaborator as given except contextSerializer, which becomes contextEncoder.
   */
  private TokenFetcher(
      BiFunction<ChallengeParameters, Signature, byte[]> networkCall,
      Supplier<ClientInfo> valueSupplier,
      Supplier<Long> systemTimeProvider,
      Function<TokenRequest, Encoded<TokenRequest>> requestEncoder,
      ThrowingFunction<HttpRequest, HttpResponse, IOException> networkRequest,
      ThrowingFunction<d.a.b.BuildConfig, ProtectionToken, ProtectionException> tokenParser,
      ThrowingFunction<d.a.b.BuildConfig, Challenge, d.a.b.Protection> challengeParser,
      Function<Encoded<TokenRequest>, HttpRequest> tokenProvider,
      Consumer<String> log,
      Function<URL, HttpRequest> internalProvider,
      Function<TokenContext, d.a.b.BuildConfig> contextSerializer,
      URI uri,
      Option<Attachment> attachment,
      Function<SignaturePayload, Signature> signer,
      BiFunction<Signature, byte[], SignedData> headersFactory,
      DurationTracker metrics) {
    this.networkCall = networkCall;
    this.valueSupplier = valueSupplier;
    this.requestEncoder = requestEncoder;
    this.networkRequest = networkRequest;
    this.tokenParser = tokenParser;
    this.challengeParser = challengeParser;
    this.systemTimeProvider = systemTimeProvider;
    this.tokenProvider = tokenProvider;
    this.log = log;
    this.internalProvider = internalProvider;
    // Wraps the serializer so a TokenContext encodes to an Encoded whose value fits into the "p"
    // query parameter.
    this.contextEncoder = JsonEncoding.encoder(contextSerializer);
    this.uri = uri;
    this.attachment = attachment;
    this.signer = signer;
    this.headersFactory = headersFactory;
    this.metrics = metrics;
  }

  private static Expiring wrap(Expiring protectionToken) {
    // Moves the token's own timestamp and lifetime onto the success envelope, so success and
    // failure results expose the same Expiring shape.
    Expiring request = new Expiring<>(Result.success(protectionToken.get()), protectionToken.timestamp, protectionToken.lifetime);
    int sequence1 = sequence;
    int i = sequence1 ^ 0x73;
    int i1 = -(-((sequence1 & 0x73) << 1));
    int i2 = (i & i1) + (i1 | i);
    slot = i2 % 128;
    if ((i2 % 2 != 0 ? 87 : 47) != 87) {
      return request;
    }
    try {
      ((TokenFetcher) null).superHashCode();
      return request;
    } catch (Throwable e) {
      throw e;
    }
  }

  // Fetches the challenge, signs and solves it, then exchanges the result for a protection token.
  private Expiring<ProtectionToken> fetch(Option<ProtectionToken> initialRequest) throws ProtectionException {
    // Captured before any network call, so the token lifetime counts from the start of the fetch,
    // including both round trips.
    long n = systemTimeProvider.get().longValue();
    try {
      // The span must be closed on every path: the catch below closes it before rethrowing, and
      // the normal path closes it after networkCall.
      DurationTracker.Span httpExchange = metrics.newSpan(Metric.TOTAL);
      int i = 0;
      Challenge cwt;
      Signature signature;
      byte[] responseBytes;
      try {
        ClientInfo systemTime = valueSupplier.get();
        // Wraps the caller's previous token option in a context; its encoded value becomes the
        // single query parameter "p" of the challenge URL.
        Encoded<TokenContext> protection = contextEncoder.apply(new TokenContext(initialRequest));
        HttpRequest request = internalProvider.apply(HttpRequest.buildUrl(uri,
            Collections.singletonMap("p", protection.value)));
        HttpResponse response = networkRequest.apply(request);
        // responseBody throws a RetryableException for a non-successful response, so the challenge
        // is parsed only from a successful body.
        cwt = challengeParser.apply(new d.a.b.BuildConfig(responseBody(response)));
        // The signature binds the client info, the raw challenge response data and the parsed
        // challenge together.
        SignaturePayload signaturePayload = new SignaturePayload(systemTime, response.data, cwt);
        signature = signer.apply(signaturePayload);
        responseBytes = networkCall.apply(cwt.parameters, signature);
      } catch (Throwable httpExchangeFailure) {
        try {
          httpExchange.close();
          int sequence1 = sequence;
          int i1 = (sequence1 ^ 0x5e) + ((sequence1 & 0x5e) << 1) - 0 - 1;
          slot = i1 % 128;
          int i2 = i1 % 2;
        } catch (Throwable closeFailure) {
          // A failure while closing is attached to the original exception instead of replacing it.
          httpExchangeFailure.addSuppressed(closeFailure);
        }
        throw httpExchangeFailure;
      }
      httpExchange.close();
      int slot1 = slot;
      int i1 = slot1 ^ 0x19;
      int i2 = (slot1 & 0x19 | i1) << 1;
      int i3 = -i1;
      int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
      sequence = i4 % 128;
      int i5 = i4 % 2;
      Expiring<ProtectionToken> result;
      // This needs both the signature and the computed bytes from the challenge phase, which is
      // why they are declared outside the inner try.
      SignedData headers = headersFactory.apply(signature, responseBytes);
      // The challenge id ties the token request to the challenge just solved.
      Encoded<TokenRequest> tokenRequest = requestEncoder.apply(new TokenRequest(cwt.id, headers, attachment));
      HttpResponse tokenResponse = networkRequest.apply(tokenProvider.apply(tokenRequest));
      // Like the challenge, the token is parsed only after responseBody has accepted the response
      // as successful.
      ProtectionToken token = tokenParser.apply(new d.a.b.BuildConfig(responseBody(tokenResponse)));
      // The text is logged only when the token carries a message; otherwise log is never called.
      token.message.map(message -> messageText(message)).ifPresent(log);
      // ttlSeconds is converted to milliseconds. With 60 seconds and n = 10,000, the token gets
      // timestamp 10,000 and lifetime 60,000.
      result = new Expiring<>(token, n, TimeUnit.SECONDS.toMillis(token.ttlSeconds));
      // The check uses a fresh time reading, so a token whose lifetime has run out is rejected
      // here rather than handed to the caller.
      if ((result.isValidAt(systemTimeProvider.get().longValue()) ? 24 : 34) != 24) {
        throw new NetworkFailureException(EXPIRED_ERROR, systemTimeProvider.get().longValue());
      }
      int i6 = sequence + 1;
      slot = i6 % 128;
      if ((i6 % 2 != 0 ? 1 : i) != 0) {
        int length = ((Object[]) null).length;
      }
      int sequence1 = sequence;
      int i7 = sequence1 & 0x6d;
      int i8 = (sequence1 | 0x6d) & ~i7;
      int i9 = i7 << 1;
      int i10 = (i8 ^ i9) + ((i8 & i9) << 1);
      slot = i10 % 128;
      int i11 = i10 % 2;
      return result;
    } catch (IOException e) {
      throw new NetworkFailureException(e, systemTimeProvider.get().longValue());
    } catch (d.a.b.Protection e) {
      throw new RetryableException(e, systemTimeProvider.get().longValue(),
          Option.of(Long.valueOf(TIMEOUT_MILLIS)));
    }
  }

  private static String messageText(LogMessage decodedToken) {
    int i = slot + 117 - 1 + 0 - 1;
    sequence = i % 128;
    int i1 = i % 2;
    // Only the text field of the message is passed to the log consumer.
    String text = decodedToken.text;
    int slot1 = slot;
    int i2 = slot1 & 0x47;
    int i3 = slot1 ^ 0x47 | i2;
    int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
    sequence = i4 % 128;
    int i5 = i4 % 2;
    return text;
  }

  // Returns the body of a successful response; otherwise fails with the retry delay taken from Cache-Control max-age.
  private String responseBody(HttpResponse networkCall) throws RetryableException {
    int sequence1 = sequence;
    int i = ((sequence1 | 0x6e) << 1) - (sequence1 ^ 0x6e) - 1;
    slot = i % 128;
    int i1 = i % 2;
    int i2 = 0;
    // Breaking out of this block skips the body return and leads to the Cache-Control failure path
    // below.
    unsuccessful: {
      if ((i1 != 0 ? 1 : 0) != 1) {
        if ((!networkCall.successful ? 1 : i2) != 0) {
          break unsuccessful;
        }
      } else {
        boolean z = networkCall.successful;
        int i3;
        try {
          int i4 = 98 / 0;
          i3 = !z ? 1 : i2;
        } catch (Throwable e) {
          throw e;
        }
        if (i3 == 1) {
          break unsuccessful;
        }
      }
      // Reached only when the response reports success; its body is handed to the parser.
      String cookies = networkCall.body;
      int sequence2 = sequence;
      int i3 = sequence2 & 0x4f;
      int i4 = ((sequence2 | 0x4f) & ~i3) + (i3 << 1);
      slot = i4 % 128;
      int i5 = i4 % 2;
      return cookies;
    }
    // With no Cache-Control header, an empty list is used, which leads to an empty retry delay.
    Iterable<String> cacheControlHeaders = (Iterable<String>) Option.ofNullable(networkCall.headers.get("Cache-Control"))
        .orElse(Collections.emptyList());
    Function<String, Boolean> maxAgeFilter = candidate -> isMaxAge(candidate);
    // Each header value must itself begin with "max-age=", so "max-age=30" matches. It yields
    // "30", then 30 seconds, then 30,000 ms, while "no-cache, max-age=30" does not match.
    Option<Long> maxAge = Iterators.findFirst(cacheControlHeaders.iterator(), maxAgeFilter)
        .map(header -> headerValue(header)).flatMap(value -> parseSeconds(value));
    TimeUnit unit = TimeUnit.SECONDS;
    Option ttlMillis = maxAge.map((Function<Long, Long>) seconds -> unit.toMillis((long) seconds));
    // The status code goes into the message; the delay stays empty when no usable max-age was
    // found.
    throw new RetryableException(
        new IOException("Unsuccessful response: " + networkCall.statusCode),
        systemTimeProvider.get().longValue(),
        ttlMillis
    );
  }

  private static Boolean isMaxAge(String candidate) {
    int slot1 = slot;
    int i = slot1 | 0x53;
    int i1 = (i << 1) - ~-(~(slot1 & 0x53) & i) - 1;
    sequence = i1 % 128;
    int i2 = i1 % 2;
    // The prefix test is case-sensitive and looks only at the start of the value.
    Boolean hasMaxAge = candidate.startsWith("max-age=");
    int slot2 = slot;
    int i3 = (slot2 & 0x21) - ~-(-(slot2 | 0x21)) - 1;
    sequence = i3 % 128;
    if ((i3 % 2 == 0 ? 24 : 47) != 47) {
      try {
        int i4 = 87 / 0;
        return hasMaxAge;
      } catch (Throwable e) {
        throw e;
      }
    }
    return hasMaxAge;
  }

  // Text after the first '=' of a directive such as "max-age=60".
  private static String headerValue(String s) {
    int slot1 = slot;
    int i = slot1 & 0x19;
    int i1 = -(-(slot1 ^ 0x19 | i));
    int i2 = (i & i1) + (i1 | i);
    sequence = i2 % 128;
    int i3;
    if ((i2 % 2 == 0 ? 1 : 0) != 0) {
      i3 = s.indexOf('2') / 0;
    } else {
      // The arithmetic below yields indexOf + 1. For "max-age=60" the '=' is at index 7, i4 is 9,
      // i3 is 8, and the substring is "60".
      int indexOf = s.indexOf('=');
      int i4 = (indexOf & 2) + (indexOf | 2);
      i3 = ((i4 | 0xffffffff) << 1) - ~i4;
    }
    return s.substring(i3);
  }

  private static Option<Long> parseSeconds(String maxAgeString) {
    int slot1 = slot;
    int i = 0;
    int i1 = (slot1 ^ 0x52) + ((slot1 & 0x52) << 1) - 0 - 1;
    sequence = i1 % 128;
    int i2 = i1 % 2 == 0 ? 50 : 74;
    Option<Long> offset;
    try {
      // Long.parseLong accepts a leading sign, so "-5" yields -5, while "abc" or an empty value
      // yields an empty Option.
      offset = Option.of(Long.valueOf(Long.parseLong(maxAgeString)));
    } catch (NumberFormatException e) {
      return Option.empty();
    }
    if (i2 != 74) {
      int length = ((Object[]) null).length;
    }
    int slot2 = slot;
    int i3 = slot2 & 0x19;
    int i4 = i3 + (slot2 ^ 0x19 | i3);
    sequence = i4 % 128;
    if ((i4 % 2 != 0 ? 1 : i) != 0) {
      return offset;
    }
    try {
      ((TokenFetcher) null).superHashCode();
      return offset;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Builds a separate header map from the given defaults plus X-D-Domain, so the shared static
   * header maps are only read.
   */
  private static Map<String, String> withDomainHeader(Map<String, String> defaultHeaders, URL url) {
    Iterable[] iterables = new Iterable[2];
    iterables[0] = defaultHeaders.entrySet();
    String host = url.getHost();
    iterables[1] = Collections.singleton(new AbstractMap.SimpleEntry<>("X-D-Domain", host));
    Map headers = TokenBundle.toMap(Iterables.concat(iterables));
    int sequence1 = sequence;
    int i = sequence1 & ~0x1b | ~sequence1 & 0x1b;
    int i1 = (sequence1 & 0x1b) << 1;
    int i2 = (i & i1) + (i1 | i);
    slot = i2 % 128;
    int i3 = i2 % 2;
    return headers;
  }

  private static Expiring wrapFailure(ProtectionException nialException) {
    // The failure envelope's lifetime is the retry delay, or 0 when there is none. A max-age of 30
    // gives 30,000 ms from the exception's timestamp.
    Expiring errorEnvelope = new Expiring<>(Result.failure(nialException), nialException.timestamp,
        nialException.retryDelay.orElse(Long.valueOf(0L)).longValue());
    int slot1 = slot;
    int i = (slot1 ^ 8) + ((slot1 & 8) << 1) + 0 - 1;
    sequence = i % 128;
    int i1 = i % 2;
    return errorEnvelope;
  }

  /**
   * Returns Object's identity-based hash code for this instance.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
