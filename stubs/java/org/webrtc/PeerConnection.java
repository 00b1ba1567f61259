// Stands in for org.webrtc.PeerConnection (WebRTC's native peer connection). The signalling is
// done for real and no media flows:
// - createOffer and createAnswer write SDP text: one m-section per kind (mid "audio" or "video")
//   with a=ice-ufrag, a=ice-pwd, a=fingerprint, a=setup, the direction, a=rtpmap lines and one
//   "a=msid:<stream id> <track id>" line per local track of that kind; an answer takes the offer's
//   sections and codecs;
// - setLocalDescription gathers one host candidate per m-section on the loopback address and hands
//   each to Observer.onIceCandidate ("candidate:... typ host ... ufrag <local ufrag>");
// - setRemoteDescription reads the peer's a=ice-ufrag, its "a=candidate:" lines and its a=msid
//   lines: each new remote stream id becomes a MediaStream for Observer.onAddStream, a stream id
//   no longer listed goes to Observer.onRemoveStream;
// - once both descriptions are set (signalling stable) and a remote candidate is known, ICE goes
//   CHECKING then CONNECTED (again after an ICE restart, i.e. new ufrags); a candidate whose ufrag
//   isn't the remote description's is refused;
// - getStats reports each sent and received track, with zero bytes.
// A peer that isn't WebRTC (a stand-in server) answers with any SDP holding those lines.
// Calls are run on one signalling thread, and callbacks are made on it, as in WebRTC.
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PeerConnection {

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onRenegotiationNeeded();
    }

    private static final String[] KINDS = {"audio", "video"};
    /**
     * A fixed codec list, unlike WebRTC, which offers every codec its audio and video encoder and
     * decoder factories support.
     */
    private static final String[][] AUDIO_CODECS = {{"111", "opus/48000/2"}, {"0", "PCMU/8000"}};
    private static final String[][] VIDEO_CODECS = {{"96", "VP8/90000"}, {"98", "VP9/90000"}, {"102", "H264/90000"}};
    private static final SecureRandom RANDOM = new SecureRandom();
    private static Thread signalingThread;
    private static final ExecutorService SIGNALING = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "webrtc-signaling");
        t.setDaemon(true);
        signalingThread = t;
        return t;
    });

    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final Map<String, MediaStream> remoteStreams = new LinkedHashMap<>();
    private final List<String> remoteCandidates = new ArrayList<>();
    private final long sessionId = Math.abs(RANDOM.nextLong());
    /**
     * Random bytes with no certificate behind them and no DTLS handshake using them, whereas
     * WebRTC's fingerprint is the hash of the certificate it generates for the connection.
     */
    private final String fingerprint = randomFingerprint();
    private int version = 1;
    private String ufrag;
    private String pwd;
    private String gatheredUfrag;
    private String connectedPair;
    private volatile String remoteUfrag;
    private volatile SessionDescription localDescription;
    private volatile SessionDescription remoteDescription;
    private volatile SignalingState signalingState = SignalingState.STABLE;
    private volatile IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private volatile IceGatheringState iceGatheringState = IceGatheringState.NEW;

    PeerConnection(Observer observer) {
        this.observer = observer;
        newIceCredentials();
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (signalingState == SignalingState.CLOSED) {
                sdpObserver.onCreateFailure("PeerConnection is closed.");
                return;
            }
            if (is(constraints, "IceRestart")) newIceCredentials();
            StringBuilder sdp = sessionPart();
            for (String kind : KINDS) {
                boolean send = !localTracks(kind).isEmpty();
                boolean recv = is(constraints, "OfferToReceive" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1));
                if (send || recv) appendSection(sdp, kind, direction(send, recv), codecs(kind), "actpass");
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
        });
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            SessionDescription offer = remoteDescription;
            if (signalingState != SignalingState.HAVE_REMOTE_OFFER || offer == null) {
                sdpObserver.onCreateFailure("CreateAnswer called without a remote offer.");
                return;
            }
            StringBuilder sdp = sessionPart();
            for (Section section : Section.parse(offer.description)) {
                boolean send = !localTracks(section.kind).isEmpty() && section.direction.matches("sendrecv|recvonly");
                boolean recv = section.direction.matches("sendrecv|sendonly");
                List<String[]> codecs = new ArrayList<>();
                for (String[] codec : section.codecs) {
                    for (String[] ours : codecs(section.kind)) {
                        if (ours[1].equalsIgnoreCase(codec[1])) codecs.add(codec);
                    }
                }
                appendSection(sdp, section.kind, codecs.isEmpty() ? "inactive" : direction(send, recv), codecs, "active");
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp.toString()));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        String error = invoke(() -> {
            SignalingState next = nextState(sdp.type, true);
            if (next == null) return "SetLocalDescription " + sdp.type.canonicalForm() + " called in wrong state: " + signalingState;
            localDescription = sdp;
            for (Section section : Section.parse(sdp.description)) {
                if (section.ufrag != null) ufrag = section.ufrag;
            }
            changeSignaling(next);
            return null;
        });
        post(() -> {
            if (error != null) {
                sdpObserver.onSetFailure(error);
                return;
            }
            sdpObserver.onSetSuccess();
            gatherCandidates();
            maybeConnect();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        String error = invoke(() -> {
            SignalingState next = nextState(sdp.type, false);
            if (next == null) return "SetRemoteDescription " + sdp.type.canonicalForm() + " called in wrong state: " + signalingState;
            List<Section> sections = Section.parse(sdp.description);
            String newUfrag = null;
            for (Section section : sections) {
                if (section.ufrag != null) newUfrag = section.ufrag;
            }
            if (newUfrag == null || !newUfrag.equals(remoteUfrag)) remoteCandidates.clear();
            remoteUfrag = newUfrag;
            for (Section section : sections) remoteCandidates.addAll(section.candidates);
            updateRemoteStreams(sections);
            remoteDescription = sdp;
            changeSignaling(next);
            return null;
        });
        post(() -> {
            if (error != null) {
                sdpObserver.onSetFailure(error);
                return;
            }
            sdpObserver.onSetSuccess();
            maybeConnect();
        });
    }

    /** False (the candidate is refused) without a remote description or for another ufrag. */
    public boolean addIceCandidate(IceCandidate candidate) {
        return invoke(() -> {
            if (remoteDescription == null || signalingState == SignalingState.CLOSED) return false;
            // sdpMid and sdpMLineIndex are ignored here, so any section label is taken, whereas
            // WebRTC uses them to place the candidate and refuses one that matches no m-section.
            String candidateUfrag = Section.valueAfter(candidate.sdp, "ufrag");
            if (candidateUfrag != null && !candidateUfrag.equals(remoteUfrag)) return false;
            remoteCandidates.add(candidate.sdp);
            post(this::maybeConnect);
            return true;
        });
    }

    public boolean addStream(MediaStream stream) {
        return invoke(() -> {
            if (localStreams.contains(stream)) return false;
            localStreams.add(stream);
            if (localDescription != null) post(observer::onRenegotiationNeeded);
            return true;
        });
    }

    public void removeStream(MediaStream stream) {
        invoke(() -> {
            if (localStreams.remove(stream) && localDescription != null) post(observer::onRenegotiationNeeded);
            return null;
        });
    }

    public void getStats(StatsObserver statsObserver, MediaStreamTrack track) {
        post(() -> {
            List<StatsReport> reports = new ArrayList<>();
            double now = System.currentTimeMillis();
            for (MediaStream stream : localStreams) {
                for (MediaStreamTrack t : tracks(stream)) {
                    if (track == null || track == t) {
                        // The SSRC is the track id's hash, so the same track id always gives the
                        // same SSRC on every connection, unlike WebRTC's randomly chosen SSRCs; no
                        // transport, candidate-pair or bandwidth reports are made, which WebRTC's
                        // legacy stats also carry.
                        reports.add(new StatsReport("ssrc_" + ssrc(t) + "_send", "ssrc", now, new StatsReport.Value[]{
                                new StatsReport.Value("mediaType", t.kind()), new StatsReport.Value("googTrackId", t.id()),
                                new StatsReport.Value("bytesSent", "0"), new StatsReport.Value("packetsSent", "0"),
                                new StatsReport.Value("packetsLost", "0")}));
                    }
                }
            }
            for (MediaStream stream : remoteStreams.values()) {
                for (MediaStreamTrack t : tracks(stream)) {
                    if (track == null || track == t) {
                        reports.add(new StatsReport("ssrc_" + ssrc(t) + "_recv", "ssrc", now, new StatsReport.Value[]{
                                new StatsReport.Value("mediaType", t.kind()), new StatsReport.Value("googTrackId", t.id()),
                                new StatsReport.Value("bytesReceived", "0"), new StatsReport.Value("packetsReceived", "0"),
                                new StatsReport.Value("packetsLost", "0")}));
                    }
                }
            }
            statsObserver.onComplete(reports.toArray(new StatsReport[0]));
        });
    }

    public void getStats(RTCStatsCollectorCallback callback) {
        post(() -> {
            // Only track entries are made, with audio level always 0.0, whereas WebRTC also
            // reports codecs, transports, candidate pairs and inbound and outbound RTP streams.
            long now = System.currentTimeMillis() * 1000;
            Map<String, RTCStats> stats = new LinkedHashMap<>();
            int n = 0;
            for (MediaStream stream : localStreams) {
                for (MediaStreamTrack t : tracks(stream)) {
                    String id = "RTCMediaStreamTrack_sender_" + (++n);
                    stats.put(id, new RTCStats(now, "track", id, trackMembers(t, false)));
                }
            }
            for (MediaStream stream : remoteStreams.values()) {
                for (MediaStreamTrack t : tracks(stream)) {
                    String id = "RTCMediaStreamTrack_receiver_" + (++n);
                    stats.put(id, new RTCStats(now, "track", id, trackMembers(t, true)));
                }
            }
            callback.onStatsDelivered(new RTCStatsReport(now, stats));
        });
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public SignalingState signalingState() {
        return signalingState;
    }

    public IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    public IceGatheringState iceGatheringState() {
        return iceGatheringState;
    }

    public void close() {
        invoke(() -> {
            if (signalingState == SignalingState.CLOSED) return null;
            changeSignaling(SignalingState.CLOSED);
            changeIce(IceConnectionState.CLOSED);
            return null;
        });
    }

    public void dispose() {
        close();
        invoke(() -> {
            for (MediaStream stream : remoteStreams.values()) stream.dispose();
            remoteStreams.clear();
            // Local streams are only dropped from the list, not disposed, unlike WebRTC, whose
            // dispose also disposes each local stream it was given.
            localStreams.clear();
            return null;
        });
    }

    // --- signalling thread ---

    private SignalingState nextState(SessionDescription.Type type, boolean local) {
        SignalingState s = signalingState;
        if (type == SessionDescription.Type.OFFER) {
            if (local && (s == SignalingState.STABLE || s == SignalingState.HAVE_LOCAL_OFFER)) return SignalingState.HAVE_LOCAL_OFFER;
            if (!local && (s == SignalingState.STABLE || s == SignalingState.HAVE_REMOTE_OFFER)) return SignalingState.HAVE_REMOTE_OFFER;
        } else if (type == SessionDescription.Type.ANSWER) {
            if (local && s == SignalingState.HAVE_REMOTE_OFFER) return SignalingState.STABLE;
            if (!local && s == SignalingState.HAVE_LOCAL_OFFER) return SignalingState.STABLE;
        }
        // Every other type or state is refused, so a provisional answer is never accepted and the
        // two PRANSWER states are never entered, whereas WebRTC moves through HAVE_LOCAL_PRANSWER
        // and HAVE_REMOTE_PRANSWER for them.
        return null;
    }

    private void gatherCandidates() {
        if (signalingState == SignalingState.CLOSED || ufrag.equals(gatheredUfrag)) return;
        gatheredUfrag = ufrag;
        changeGathering(IceGatheringState.GATHERING);
        List<Section> sections = Section.parse(localDescription.description);
        for (int i = 0; i < sections.size(); i++) {
            // No socket is bound and nothing listens: the port is just drawn from 49152 up to
            // 49152 + 16382 = 65534, unlike WebRTC, which gathers candidates from sockets it opens
            // on the device's network interfaces.
            int port = 49152 + RANDOM.nextInt(16383);
            String candidate = "candidate:" + Math.abs(RANDOM.nextInt()) + " 1 udp 2122260223 127.0.0.1 " + port
                    + " typ host generation 0 ufrag " + ufrag + " network-id 1";
            observer.onIceCandidate(new IceCandidate(sections.get(i).mid, i, candidate));
        }
        changeGathering(IceGatheringState.COMPLETE);
    }

    private void maybeConnect() {
        if (signalingState != SignalingState.STABLE || localDescription == null || remoteDescription == null
                || remoteCandidates.isEmpty()) {
            return;
        }
        String pair = ufrag + ":" + remoteUfrag;
        if (pair.equals(connectedPair) && iceConnectionState == IceConnectionState.CONNECTED) return;
        connectedPair = pair;
        // Reported at once with no connectivity check and no packet sent; nothing here ever
        // reports FAILED or DISCONNECTED, whereas WebRTC's states follow the outcome of real STUN
        // checks.
        changeIce(IceConnectionState.CHECKING);
        changeIce(IceConnectionState.CONNECTED);
    }

    private void updateRemoteStreams(List<Section> sections) {
        Map<String, List<String[]>> listed = new LinkedHashMap<>();
        for (Section section : sections) {
            if (!section.direction.matches("sendrecv|sendonly")) continue;
            for (String[] msid : section.msids) {
                listed.computeIfAbsent(msid[0], k -> new ArrayList<>()).add(new String[]{section.kind, msid[1]});
            }
        }
        for (String id : new ArrayList<>(remoteStreams.keySet())) {
            if (!listed.containsKey(id)) {
                MediaStream gone = remoteStreams.remove(id);
                post(() -> {
                    observer.onRemoveStream(gone);
                    gone.dispose();
                });
            }
        }
        for (Map.Entry<String, List<String[]>> entry : listed.entrySet()) {
            MediaStream stream = remoteStreams.get(entry.getKey());
            boolean added = stream == null;
            if (added) {
                stream = new MediaStream(entry.getKey());
                remoteStreams.put(entry.getKey(), stream);
            }
            for (String[] track : entry.getValue()) {
                if ("audio".equals(track[0]) && findTrack(stream, track[1]) == null) stream.addTrack(new AudioTrack(track[1]));
                if ("video".equals(track[0]) && findTrack(stream, track[1]) == null) stream.addTrack(new VideoTrack(track[1]));
            }
            if (added) {
                MediaStream s = stream;
                post(() -> observer.onAddStream(s));
            }
        }
    }

    private void changeSignaling(SignalingState state) {
        if (signalingState == state) return;
        signalingState = state;
        post(() -> observer.onSignalingChange(state));
    }

    private void changeIce(IceConnectionState state) {
        iceConnectionState = state;
        post(() -> observer.onIceConnectionChange(state));
    }

    private void changeGathering(IceGatheringState state) {
        iceGatheringState = state;
        observer.onIceGatheringChange(state);
    }

    // --- SDP writing ---

    private StringBuilder sessionPart() {
        StringBuilder sdp = new StringBuilder();
        line(sdp, "v=0");
        line(sdp, "o=- " + sessionId + " " + (version++) + " IN IP4 127.0.0.1");
        line(sdp, "s=-");
        line(sdp, "t=0 0");
        return sdp;
    }

    private void appendSection(StringBuilder sdp, String kind, String direction, List<String[]> codecs, String setup) {
        StringBuilder m = new StringBuilder("m=" + kind + " 9 UDP/TLS/RTP/SAVPF");
        for (String[] codec : codecs) m.append(' ').append(codec[0]);
        line(sdp, m.toString());
        line(sdp, "c=IN IP4 0.0.0.0");
        line(sdp, "a=ice-ufrag:" + ufrag);
        line(sdp, "a=ice-pwd:" + pwd);
        line(sdp, "a=fingerprint:sha-256 " + fingerprint);
        line(sdp, "a=setup:" + setup);
        line(sdp, "a=mid:" + kind);
        line(sdp, "a=" + direction);
        line(sdp, "a=rtcp-mux");
        for (String[] codec : codecs) line(sdp, "a=rtpmap:" + codec[0] + " " + codec[1]);
        if (direction.matches("sendrecv|sendonly")) {
            for (MediaStream stream : localStreams) {
                for (MediaStreamTrack track : tracks(stream)) {
                    if (track.kind().equals(kind)) line(sdp, "a=msid:" + stream.getId() + " " + track.id());
                }
            }
        }
    }

    private static void line(StringBuilder sdp, String line) {
        sdp.append(line).append("\r\n");
    }

    private static String direction(boolean send, boolean recv) {
        return send ? (recv ? "sendrecv" : "sendonly") : (recv ? "recvonly" : "inactive");
    }

    private static List<String[]> codecs(String kind) {
        List<String[]> list = new ArrayList<>();
        for (String[] codec : "audio".equals(kind) ? AUDIO_CODECS : VIDEO_CODECS) list.add(codec);
        return list;
    }

    private List<MediaStreamTrack> localTracks(String kind) {
        List<MediaStreamTrack> list = new ArrayList<>();
        for (MediaStream stream : localStreams) {
            for (MediaStreamTrack track : tracks(stream)) {
                if (track.kind().equals(kind)) list.add(track);
            }
        }
        return list;
    }

    private static List<MediaStreamTrack> tracks(MediaStream stream) {
        List<MediaStreamTrack> list = new ArrayList<>(stream.audioTracks);
        list.addAll(stream.videoTracks);
        return list;
    }

    private static MediaStreamTrack findTrack(MediaStream stream, String id) {
        for (MediaStreamTrack track : tracks(stream)) {
            if (track.id().equals(id)) return track;
        }
        return null;
    }

    private static Map<String, Object> trackMembers(MediaStreamTrack track, boolean remote) {
        Map<String, Object> members = new LinkedHashMap<>();
        members.put("trackIdentifier", track.id());
        members.put("kind", track.kind());
        members.put("remoteSource", remote);
        members.put("ended", track.state() == MediaStreamTrack.State.ENDED);
        if (track instanceof AudioTrack) members.put("audioLevel", 0.0);
        return members;
    }

    private static long ssrc(MediaStreamTrack track) {
        return Integer.toUnsignedLong(track.id().hashCode());
    }

    private static boolean is(MediaConstraints constraints, String key) {
        return constraints != null && "true".equalsIgnoreCase(constraints.get(key));
    }

    private void newIceCredentials() {
        ufrag = randomToken(4);
        pwd = randomToken(24);
    }

    private static String randomToken(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) s.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return s.toString();
    }

    private static String randomFingerprint() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            if (i > 0) s.append(':');
            s.append(String.format(Locale.US, "%02X", RANDOM.nextInt(256)));
        }
        return s.toString();
    }

    // --- threads ---

    private static void post(Runnable runnable) {
        SIGNALING.execute(runnable);
    }

    private static <T> T invoke(Callable<T> callable) {
        try {
            if (Thread.currentThread() == signalingThread) return callable.call();
            return SIGNALING.submit(callable).get();
        } catch (ExecutionException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** One m-section of a description, as far as this connection reads it. */
    private static class Section {
        String kind;
        String mid;
        String ufrag;
        String direction = "sendrecv";
        final List<String[]> codecs = new ArrayList<>();
        final List<String[]> msids = new ArrayList<>();
        final List<String> candidates = new ArrayList<>();

        static List<Section> parse(String sdp) {
            List<Section> sections = new ArrayList<>();
            String sessionUfrag = null;
            Section current = null;
            // Malformed text is never refused: lines it doesn't know are skipped and text with no
            // m= line gives no sections, where WebRTC fails the set with a parse error.
            for (String line : sdp.split("\r?\n")) {
                if (line.startsWith("m=")) {
                    current = new Section();
                    current.kind = line.substring(2).split(" ")[0];
                    current.mid = String.valueOf(sections.size());
                    current.ufrag = sessionUfrag;
                    sections.add(current);
                } else if (line.startsWith("a=ice-ufrag:")) {
                    if (current == null) sessionUfrag = line.substring(12).trim();
                    else current.ufrag = line.substring(12).trim();
                } else if (current == null) {
                    continue;
                } else if (line.startsWith("a=mid:")) {
                    current.mid = line.substring(6).trim();
                } else if (line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                    current.direction = line.substring(2);
                } else if (line.startsWith("a=rtpmap:")) {
                    String[] parts = line.substring(9).split(" ", 2);
                    if (parts.length == 2) current.codecs.add(new String[]{parts[0], parts[1].trim()});
                } else if (line.startsWith("a=msid:")) {
                    String[] parts = line.substring(7).trim().split(" ");
                    if (parts.length == 2) current.msids.add(parts);
                } else if (line.startsWith("a=candidate:")) {
                    current.candidates.add(line.substring(2).trim());
                }
            }
            return sections;
        }

        /** The word after key in a candidate line, e.g. "ufrag". */
        static String valueAfter(String candidate, String key) {
            String[] words = candidate.split(" ");
            for (int i = 0; i + 1 < words.length; i++) {
                if (words[i].equals(key)) return words[i + 1];
            }
            return null;
        }
    }
}
