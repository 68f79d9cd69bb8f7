package com.zalralor.stubserver;

import com.dd.plist.NSDictionary;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's content server, which can't be had here: a JDK HttpServer on loopback that
 * computes its answers from stubs/points.csv (a line per points award: device id, nickname, days
 * ago, points). It ranks the top users in a period and pages them, gives a user's profile, records
 * the logins that the band URL reports and the push registrations, and draws placeholder avatars.
 * Started by the README's start command and by the tests that need it.
 */
public class ContentServer {
	public static final int PORT = 8475;
	static final int PAGE_SIZE = 10;
	/** The days that each filter looks back; all time has no limit. */
	static final Map< String, Integer> PERIODS = Map.of( "all", Integer.MAX_VALUE, "monthly", 30, "weekly", 7, "daily", 1);
	/** The points that each badge asks for. */
	static final int[] BADGES = { 50, 100, 250, 500 };

	/** The app ids of the logins reported, in order. */
	public static final List< String> logins = Collections.synchronizedList( new ArrayList< String>());
	/** The push registration ids sent, in order. */
	public static final List< String> registrations = Collections.synchronizedList( new ArrayList< String>());

	private static HttpServer server;

	public static void main( String[] args) throws IOException {
		start();
	}

	public static synchronized void start() throws IOException {
		if( server == null) {
			server = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), PORT), 0);
			server.createContext( "/", ContentServer::handle);
			server.start();
		}
	}

	static void handle( HttpExchange exchange) throws IOException {
		Map< String, String> query = query( exchange.getRequestURI().getRawQuery());
		String base = "http://" + exchange.getRequestHeaders().getFirst( "Host");
		byte[] body = "ok".getBytes( StandardCharsets.UTF_8);
		int status = 200;
		switch( exchange.getRequestURI().getPath()) {
		case "/topusers":
			Integer days = PERIODS.get( query.get( "filter"));
			if( days == null) {
				status = 400;
				break;
			}
			List< Map< String, Object>> ranking = rank( days, base);
			int page = Integer.parseInt( query.getOrDefault( "page", "1"));
			int from = Math.min( ranking.size(), ( page - 1) * PAGE_SIZE);
			body = plist( "users", ranking.subList( from, Math.min( ranking.size(), from + PAGE_SIZE)));
			break;
		case "/profile":
			List< Map< String, Object>> profile = new ArrayList<>();
			for( Map< String, Object> user : rank( Integer.MAX_VALUE, base)) {
				if( user.get( "device_id").equals( query.get( "user_id"))) {
					int badges = 0;
					for( int points : BADGES) {
						badges += (Integer) user.get( "total") >= points ? 1 : 0;
					}
					user.put( "badges", badges);
					profile.add( user);
				}
			}
			body = plist( "profile", profile);
			break;
		case "/band":
			logins.add( query.get( "app_id"));
			break;
		case "/register":
			registrations.add( query.get( "reg_id"));
			break;
		case "/avatar":
			body = avatar( query.get( "id"), Integer.parseInt( query.getOrDefault( "size", "64")));
			break;
		default:
			status = 404;
		}
		exchange.sendResponseHeaders( status, body.length);
		exchange.getResponseBody().write( body);
		exchange.close();
	}

	/**
	 * @return the users with points in the last days, highest total first, ranked from 1
	 */
	static List< Map< String, Object>> rank( int days, String base) throws IOException {
		Map< String, Map< String, Object>> users = new LinkedHashMap<>();
		for( String line : Files.readAllLines( Paths.get( "stubs", "points.csv"))) {
			String[] f = line.split( ",");
			if( line.startsWith( "#") || Integer.parseInt( f[ 2]) >= days) {
				continue;
			}
			Map< String, Object> user = users.computeIfAbsent( f[ 0], id -> new HashMap<>( Map.of( "device_id", id,
					"nickname", f[ 1], "total", 0, "profile_image", base + "/avatar?id=" + id)));
			user.put( "total", (Integer) user.get( "total") + Integer.parseInt( f[ 3]));
		}
		List< Map< String, Object>> ranking = new ArrayList<>( users.values());
		ranking.sort( Comparator.comparing( ( Map< String, Object> user) -> (Integer) user.get( "total")).reversed());
		for( int i = 0; i < ranking.size(); i++) {
			ranking.get( i).put( "rank", i + 1);
		}
		return ranking;
	}

	static byte[] plist( String key, List< Map< String, Object>> rows) {
		NSDictionary root = new NSDictionary();
		root.put( key, rows);
		return root.toXMLPropertyList().getBytes( StandardCharsets.UTF_8);
	}

	/**
	 * A disc in a colour of the user's own, size pixels square.
	 */
	static byte[] avatar( String id, int size) throws IOException {
		BufferedImage image = new BufferedImage( size, size, BufferedImage.TYPE_INT_ARGB);
		int color = 0xFF000000 | ( String.valueOf( id).hashCode() & 0x7F7F7F);
		for( int y = 0; y < size; y++) {
			for( int x = 0; x < size; x++) {
				int dx = 2 * x + 1 - size, dy = 2 * y + 1 - size;
				image.setRGB( x, y, dx * dx + dy * dy <= size * size ? color : 0);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write( image, "png", out);
		return out.toByteArray();
	}

	static Map< String, String> query( String raw) {
		Map< String, String> query = new HashMap<>();
		for( String pair : raw == null ? new String[ 0] : raw.split( "&")) {
			String[] kv = pair.split( "=", 2);
			query.put( URLDecoder.decode( kv[ 0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode( kv[ 1], StandardCharsets.UTF_8) : "");
		}
		return query;
	}
}
