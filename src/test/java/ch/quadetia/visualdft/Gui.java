package ch.quadetia.visualdft;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.FutureTask;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Finds the parts of a VisualDFT window and works them as a user would, on the event thread.
 */
final class Gui {

    private Gui() {
    }

    /**
     * First component of the given type below container; with text, the button with that text.
     */
    static <T extends Component> T find(Container container, Class<T> type, String text) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static JButton button(Container container, String text) {
        return find(container, JButton.class, text);
    }

    static <T> T call(Supplier<T> step) {
        FutureTask<T> task = new FutureTask<>(step::get);
        try {
            SwingUtilities.invokeAndWait(task);
            return task.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void run(Runnable step) {
        call(() -> {
            step.run();
            return null;
        });
    }

    static void click(AbstractButton button) {
        run(() -> button.doClick(0));
    }

    /**
     * Presses at (x, fromY) of the view, drags to (x, toY) and releases there.
     */
    static void drag(Component view, int x, int fromY, int toY) {
        run(() -> {
            view.dispatchEvent(mouse(view, MouseEvent.MOUSE_PRESSED, x, fromY));
            view.dispatchEvent(mouse(view, MouseEvent.MOUSE_DRAGGED, x, toY));
            view.dispatchEvent(mouse(view, MouseEvent.MOUSE_RELEASED, x, toY));
        });
    }

    private static MouseEvent mouse(Component view, int id, int x, int y) {
        return new MouseEvent(view, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1,
                false, MouseEvent.BUTTON1);
    }

    /**
     * Paints the view now, as the window does, so that its handles stand where the data puts them.
     */
    static void paint(JComponent view) {
        run(() -> view.paintImmediately(0, 0, view.getWidth(), view.getHeight()));
    }
}
