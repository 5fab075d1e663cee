// Stand-in for AuthMe's LoginEvent.
package fr.xephi.authme.events;

public class LoginEvent extends org.bukkit.event.Event {
}
