/*
 * Runs one loopback HttpServer whose handler parses the query string and routes on the path. For
 * ranking and profile requests it re-reads the CSV through rank and wraps the rows as an XML
 * property list under a single key via plist. Band and register requests only append to the shared
 * synchronized lists, and unmatched paths get 404.
 */
package com.zalralor.stubserver;

import com.dd.plist.NSDictionary;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;

/**
 * Stand-in for the app's content server, which can't be had here: a JDK HttpServer on loopback that
 * answers from stubs/points.csv (a points award a line: device id, nickname, days ago, points). It
 * ranks and pages the top users of a period, gives profiles, records the logins that the band URL
 * reports and the push registrations, and serves a placeholder avatar, stubs/avatar.png.
 */
public class ContentServer {
	public static final int PORT = 8475;
	static final Map< String, Integer> PERIOD_DAYS = Map.of( "all", Integer.MAX_VALUE, "monthly", 30, "weekly", 7, "daily", 1);
	static final int[] BADGES = { 50, 100, 250, 500 };

	public static final List< String> logins = Collections.synchronizedList( new ArrayList< String>());
	public static final List< String> registrations = Collections.synchronizedList( new ArrayList< String>());
	private static HttpServer server;

	public static synchronized void start() throws IOException {
		if( server == null) {
			server = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), PORT), 0);
			server.createContext( "/", ContentServer::handle);
			server.start();
		}
	}

	static void handle( HttpExchange exchange) throws IOException {
		Map< String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for( String pair : raw == null ? new String[ 0] : raw.split( "&")) {
			String[] kv = pair.split( "=", 2);
			query.put( kv[ 0], URLDecoder.decode( kv[ 1], "UTF-8"));
		}
		String base = "http://" + exchange.getRequestHeaders().getFirst( "Host");
		byte[] body = new byte[ 0];
		int status = 200;
		String path = exchange.getRequestURI().getPath();
		if( path.equals( "/topusers") && PERIOD_DAYS.containsKey( query.get( "filter"))) {
			List< Map< String, Object>> ranking = rank( PERIOD_DAYS.get( query.get( "filter")), base);
			int from = Math.min( ranking.size(), ( Integer.parseInt( query.get( "page")) - 1) * 10);
			body = plist( "users", ranking.subList( from, Math.min( ranking.size(), from + 10)));
		} else if( path.equals( "/profile")) {
			List< Map< String, Object>> ranking = rank( Integer.MAX_VALUE, base);
			ranking.removeIf( user -> !user.get( "device_id").equals( query.get( "user_id")));
			for( Map< String, Object> user : ranking) {
				user.put( "badges", Arrays.stream( BADGES).filter( points -> points <= (Integer) user.get( "total")).count());
			}
			body = plist( "profile", ranking);
		} else if( path.equals( "/band")) {
			logins.add( query.get( "app_id"));
		} else if( path.equals( "/register")) {
			registrations.add( query.get( "reg_id"));
		} else if( path.equals( "/avatar")) {
			body = Files.readAllBytes( Paths.get( "stubs", "avatar.png"));
		} else {
			status = 404;
		}
		exchange.sendResponseHeaders( status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write( body);
		exchange.close();
	}

	static List< Map< String, Object>> rank( int days, String base) throws IOException {
		Map< String, Map< String, Object>> users = new LinkedHashMap<>();
		for( String line : Files.readAllLines( Paths.get( "stubs", "points.csv"))) {
			String[] f = line.split( ",");
			if( Integer.parseInt( f[ 2]) < days) {
				Map< String, Object> user = users.computeIfAbsent( f[ 0], id -> new HashMap<>( Map.of( "device_id", id,
						"nickname", f[ 1], "total", 0, "profile_image", base + "/avatar?id=" + id)));
				user.put( "total", (Integer) user.get( "total") + Integer.parseInt( f[ 3]));
			}
		}
		List< Map< String, Object>> ranking = new ArrayList<>( users.values());
		ranking.sort( Comparator.comparing( ( Map< String, Object> user) -> (Integer) user.get( "total")).reversed());
		for( int i = 0; i < ranking.size(); i++) {
			ranking.get( i).put( "rank", i + 1);
		}
		return ranking;
	}

	static byte[] plist( String key, List< Map< String, Object>> rows) throws IOException {
		NSDictionary root = new NSDictionary();
		root.put( key, rows);
		return root.toXMLPropertyList().getBytes( "UTF-8");
	}

}
