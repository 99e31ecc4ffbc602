#!/usr/bin/env python3
"""Generates the view binding classes from src/main/res/layout, as Android's build does.

For each layout foo_bar.xml: a class FooBarBinding with a field per view that has an android:id (camelCase of
the id, typed as the view; an <include> with an id as the included layout's binding), getRoot(), static
inflate(LayoutInflater), inflate(LayoutInflater, ViewGroup, boolean) and bind(View), and a constructor taking the
root and the views in order of their field names (as the code's hand-inflating callers pass them); a view marked
tools:viewBindingIgnore="true" is looked up by the code only, and gets no field. A layout whose root is
<layout> (DataBinding) gives a ViewDataBinding subclass with a setter and getter per <data><variable>; its copy
without the <layout>/<data> wrapper and the @{...} expressions, tagged "layout/foo_bar_0" as DataBinding's
compiler tags it, is written to target/binding-res, which overlays src/main/res in the aapt link.
A <data class="Name"> gives the DataBinding class that name instead of the layout's; <data tools:extends="pkg.Base">
makes it extend that ViewDataBinding subclass (a screen's base class that bounds its binding type); a <ViewStub> of a
DataBinding layout is held through a ViewStubProxy (stubs/java), as DataBinding holds it.

The class goes into every package from which the selected sources (target/selected-src) import it (the code
imports bindings from several packages), else into the app's databinding package. A DataBinding class built into
several packages is one chain (each package's class extends the one of the package before it), so that the instance
DataBindingUtil makes from the layout's tag (the last package's) is each of them. An included layout's binding
goes into each package of the layouts that include it. androidx.databinding.GeneratedBindings lists the
DataBinding layouts for DataBindingUtil (stubs/java).

Usage: bindings.py RES_DIR SOURCES_DIR OUT_JAVA_DIR OUT_RES_DIR
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

APP = 'com.soltafen.all.languages.translator.free.voice.translation'
DEFAULT_PKG = APP + '.databinding'
ANDROID = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'
FRAMEWORK_VIEW_PKG = {'View': 'android.view', 'ViewGroup': 'android.view', 'ViewStub': 'android.view',
                      'TextureView': 'android.view', 'SurfaceView': 'android.view', 'WebView': 'android.webkit'}
VIEW_STUB_PROXY = 'androidx.databinding.ViewStubProxy'
JAVA_KEYWORDS = set('abstract assert boolean break byte case catch char class const continue default do double '
                    'else enum extends final finally float for goto if implements import instanceof int interface '
                    'long native new package private protected public return short static strictfp super switch '
                    'synchronized this throw throws transient try void volatile while true false null'.split())


def class_name(layout):
    return ''.join(p[:1].upper() + p[1:] for p in layout.split('_') if p) + 'Binding'


def field_name(view_id):
    parts = [p for p in view_id.split('_') if p]
    name = parts[0][:1].lower() + parts[0][1:] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
    return name + '_' if name in JAVA_KEYWORDS else name


def view_type(el):
    t = el.get(TOOLS + 'viewBindingType') or (el.get('class') if el.tag == 'view' else el.tag)
    if el.tag == 'fragment':
        return 'android.view.View'
    if '.' in t:
        return t.replace('$', '.')
    return FRAMEWORK_VIEW_PKG.get(t, 'android.widget') + '.' + t


def id_of(el):
    v = el.get(ANDROID + 'id') or ''
    m = re.fullmatch(r'@\+?id/(\w+)', v)
    return m.group(1) if m else None


class Layout:
    def __init__(self, name, path):
        self.name, self.path = name, path
        self.cls = class_name(name)
        root = ET.parse(path).getroot()
        self.data_binding = root.tag == 'layout'
        self.variables, imports = [], {}
        self.base = 'androidx.databinding.ViewDataBinding'
        if self.data_binding:
            data = root.find('data')
            for imp in (data.findall('import') if data is not None else []):
                t = imp.get('type')
                imports[imp.get('alias') or t.rsplit('.', 1)[-1]] = t
            for var in (data.findall('variable') if data is not None else []):
                t = re.sub(r'\b[A-Z]\w*', lambda m: imports.get(m.group(0), m.group(0)), var.get('type'))
                self.variables.append((var.get('name'), t))
            # <data class="Name"> (or a qualified "pkg.Name") names the binding class, as DataBinding allows
            if data is not None and data.get('class'):
                self.cls = data.get('class').rsplit('.', 1)[-1]
            if data is not None and data.get(TOOLS + 'extends'):
                self.base = data.get(TOOLS + 'extends')
            root = next(c for c in root if c.tag != 'data')
        self.ignored = root.get(TOOLS + 'viewBindingIgnore') == 'true'
        self.merge = root.tag == 'merge'
        self.root_type = 'android.view.View' if self.merge else view_type(root)
        self.views, seen = [], set()   # (field, type or None, id, included layout or None, is root)

        def walk(el, is_root):
            vid = id_of(el)
            if el.get(TOOLS + 'viewBindingIgnore') == 'true':
                vid = None   # a view the layout holds by id but the binding class has no field for
            if vid and el.tag not in ('include', 'merge') and field_name(vid) not in seen:
                seen.add(field_name(vid))
                t = view_type(el)
                if self.data_binding and el.tag == 'ViewStub':
                    t = VIEW_STUB_PROXY   # DataBinding holds a ViewStub through its proxy
                self.views.append((field_name(vid), t, vid, None, is_root))
            if el.tag == 'include' and vid and field_name(vid) not in seen:
                m = re.fullmatch(r'@layout/(\w+)', el.get('layout') or '')
                if m:
                    seen.add(field_name(vid))
                    self.views.append((field_name(vid), None, vid, m.group(1), False))
            for c in el:
                walk(c, False)
        walk(root, not self.merge)


def stripped_copy(layout):
    """The layout without its <layout>/<data> wrapper and binding expressions, root tagged as DataBinding does."""
    text = open(layout.path, encoding='utf-8').read()
    m = re.search(r'<layout\b([^>]*)>', text)
    xmlns = re.findall(r'xmlns:\w+="[^"]*"', m.group(1))
    text = text[:m.start()] + text[m.end():]
    text = re.sub(r'</layout\s*>', '', text)
    text = re.sub(r'<data\b[^>]*/>|<data\b.*?</data\s*>', '', text, count=1, flags=re.S)
    text = re.sub(r'\s+[\w:]+="@=?\{[^"]*\}"', '', text)
    start = re.search(r'<(?![?!/])([\w.:]+)', text[m.start():])
    pos = m.start() + start.end()
    open_tag = text[pos:text.index('>', pos)]
    extra = [x for x in xmlns if x.split('=')[0] not in open_tag]
    if 'android:tag=' not in open_tag and start.group(1) != 'merge':
        extra.append('android:tag="layout/%s_0"' % layout.name)
    return text[:pos] + ''.join(' ' + x for x in extra) + text[pos:]


def binding_source(layout, pkg, layouts):
    R = APP + '.R'
    L = ['// Generated by src/build/bindings.py from res/layout/%s.xml; do not edit.' % layout.name,
         'package %s;' % pkg, '']
    fields = []
    for f, t, vid, inc, is_root in layout.views:
        if inc is not None:
            if inc not in layouts:
                continue
            t = layouts[inc].cls
        fields.append((f, t, vid, inc, is_root))
    db = layout.data_binding
    fields.sort(key=lambda v: v[0])   # the binding's fields and constructor parameters, in order of their names
    base = layout.base if db else 'androidx.viewbinding.ViewBinding'
    L.append('public class %s %s %s {' % (layout.cls, 'extends' if db else 'implements', base))
    if not db:
        L.append('  private final %s rootView;' % layout.root_type)
    for f, t, *_ in fields:
        L.append('  public final %s %s;' % (t, f))
    for name, t in layout.variables:
        L.append('  protected %s m%s;' % (t, name[:1].upper() + name[1:]))

    def lookup(f, t, vid, inc, is_root, root):
        if inc is not None:
            src = root if layouts[inc].merge else '%s.findViewById(%s.id.%s)' % (root, R, vid)
            return '%s.bind(required(%s, "%s"))' % (t, src, vid)
        if is_root:
            return '(%s) %s' % (t, root)
        if t == VIEW_STUB_PROXY:
            return 'new %s((android.view.ViewStub) required(%s.findViewById(%s.id.%s), "%s"))' % (t, root, R, vid, vid)
        return '(%s) required(%s.findViewById(%s.id.%s), "%s")' % (t, root, R, vid, vid)
    if db:
        L += ['', '  public %s(android.view.View root) {' % layout.cls, '    super(null, root, 0);']
        L += ['    this.%s = %s;' % (v[0], lookup(*v, 'root')) for v in fields]
        L.append('  }')
    else:
        params = ', '.join(['%s rootView' % layout.root_type] + ['%s %s' % (t, f) for f, t, *_ in fields])
        L += ['', '  public %s(%s) {' % (layout.cls, params), '    this.rootView = rootView;']
        L += ['    this.%s = %s;' % (f, f) for f, *_ in fields]
        L.append('  }')
    if not db:
        L += ['', '  @Override', '  public %s getRoot() {' % layout.root_type, '    return rootView;', '  }']
    for name, t in layout.variables:
        cap = name[:1].upper() + name[1:]
        L += ['', '  public void set%s(%s %s) {' % (cap, t, name), '    this.m%s = %s;' % (cap, name), '  }',
              '', '  public %s get%s() {' % (t, cap), '    return m%s;' % cap, '  }']
    L += ['', '  private static android.view.View required(android.view.View view, String id) {',
          '    if (view == null) throw new NullPointerException("Missing required view with ID: " + id);',
          '    return view;', '  }']
    if layout.merge:
        L += ['', '  public static %s inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {'
              % layout.cls,
              '    if (parent == null) throw new NullPointerException("parent");',
              '    inflater.inflate(%s.layout.%s, parent);' % (R, layout.name), '    return bind(parent);', '  }']
    else:
        L += ['', '  public static %s inflate(android.view.LayoutInflater inflater) {' % layout.cls,
              '    return inflate(inflater, null, false);', '  }', '',
              '  public static %s inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, '
              'boolean attachToParent) {' % layout.cls,
              '    android.view.View root = inflater.inflate(%s.layout.%s, parent, false);' % (R, layout.name),
              '    if (attachToParent) parent.addView(root);', '    return bind(root);', '  }']
    L += ['', '  public static %s bind(android.view.View rootView) {' % layout.cls]
    if db:
        L.append('    return new %s(rootView);' % layout.cls)
    else:
        L += ['    %s %s = %s;' % (v[1], v[0], lookup(*v, 'rootView')) for v in fields]
        L.append('    return new %s(%s);' % (layout.cls, ', '.join(
            ['(%s) rootView' % layout.root_type] + [v[0] for v in fields])))
    L += ['  }', '}', '']
    return '\n'.join(L)


def chained_source(layout, pkg, parent):
    """A DataBinding class in one more package: it extends the class of the package before it (parent)."""
    R = APP + '.R'
    cls = layout.cls
    return '\n'.join([
        '// Generated by src/build/bindings.py from res/layout/%s.xml; do not edit.' % layout.name,
        'package %s;' % pkg, '',
        'public class %s extends %s.%s {' % (cls, parent, cls),
        '  public %s(android.view.View root) {' % cls, '    super(root);', '  }', '',
        '  public static %s inflate(android.view.LayoutInflater inflater) {' % cls,
        '    return inflate(inflater, null, false);', '  }', '',
        '  public static %s inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, '
        'boolean attachToParent) {' % cls,
        '    android.view.View root = inflater.inflate(%s.layout.%s, parent, false);' % (R, layout.name),
        '    if (attachToParent) parent.addView(root);', '    return bind(root);', '  }', '',
        '  public static %s bind(android.view.View rootView) {' % cls, '    return new %s(rootView);' % cls, '  }',
        '}', ''])


def main(res_dir, src_dir, out_java, out_res):
    layout_dir = os.path.join(res_dir, 'layout')
    layouts = {}
    for f in sorted(os.listdir(layout_dir)):
        if f.endswith('.xml'):
            lay = Layout(f[:-4], os.path.join(layout_dir, f))
            if not lay.ignored:
                layouts[lay.name] = lay
    by_class = {lay.cls: lay.name for lay in layouts.values()}
    packages = {name: set() for name in layouts}
    imp = re.compile(r'^\s*import\s+([\w.]+)\.([A-Z]\w*)\b', re.M)   # a binding class (by_class), whatever its name
    for root, _, files in os.walk(src_dir):
        for f in files:
            if f.endswith(('.kt', '.java')):
                for pkg, cls in imp.findall(open(os.path.join(root, f), encoding='utf-8', errors='replace').read()):
                    if cls in by_class:
                        packages[by_class[cls]].add(pkg)
    for name, pkgs in packages.items():
        if not pkgs:
            pkgs.add(DEFAULT_PKG)
    changed = True
    while changed:   # an included layout's binding goes with each package of the layouts that include it
        changed = False
        for name, lay in layouts.items():
            for *_, inc, _r in lay.views:
                if inc in layouts and not packages[name] <= packages[inc]:
                    packages[inc] |= packages[name]
                    changed = True
    bind_pkg = {}   # a DataBinding layout's package whose class DataBindingUtil makes (the chain's last)
    for name, lay in layouts.items():
        parent = None
        for pkg in sorted(packages[name]):
            if any(os.path.exists(os.path.join(src_dir, *pkg.split('.'), lay.cls + ext)) for ext in ('.java', '.kt')):
                continue   # the sources hold this class by hand (a holder filled by hand-built constructors)
            d = os.path.join(out_java, *pkg.split('.'))
            os.makedirs(d, exist_ok=True)
            with open(os.path.join(d, lay.cls + '.java'), 'w', encoding='utf-8') as out:
                out.write(chained_source(lay, pkg, parent) if lay.data_binding and parent
                          else binding_source(lay, pkg, layouts))
            parent = pkg
        bind_pkg[name] = parent or sorted(packages[name])[0]
        if lay.data_binding:
            d = os.path.join(out_res, 'layout')
            os.makedirs(d, exist_ok=True)
            with open(os.path.join(d, name + '.xml'), 'w', encoding='utf-8') as out:
                out.write(stripped_copy(lay))
    # DataBindingUtil's index: layout name -> binding (of a layout built into several packages, the chain's last)
    d = os.path.join(out_java, 'androidx', 'databinding')
    os.makedirs(d, exist_ok=True)
    cases = ''.join('      case "%s": return %s.%s.bind(root);\n' % (n, bind_pkg[n], lay.cls)
                    for n, lay in layouts.items() if lay.data_binding)
    with open(os.path.join(d, 'GeneratedBindings.java'), 'w', encoding='utf-8') as out:
        out.write('// Generated by src/build/bindings.py: the DataBinding layouts, for DataBindingUtil; do not edit.\n'
                  'package androidx.databinding;\n\nfinal class GeneratedBindings {\n'
                  '  static ViewDataBinding bind(String layout, android.view.View root) {\n'
                  '    switch (layout) {\n%s      default: return null;\n    }\n  }\n}\n' % cases)


if __name__ == '__main__':
    main(*sys.argv[1:5])
