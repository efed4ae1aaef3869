/*
 * Advances one recipe of a crafting run stored on a player, and a run takes thousands of calls to
 * finish. Each call raises a counter in the PLAYER_VARIABLES attachment and turns it into progress
 * steps. In two progress windows, slots 0 to 7 of the open MenuAccessor menu are checked for a
 * fixed loadout; a match sets that stage's scoreboard objective to 1 and clears the slots.
 * Reaching progress 40 or 70 with a stage unset ends the run with a penalty, and progress 100 with
 * both stages set rolls for success. Slot 9 receives the product, and slots 10 to 17 hold kept
 * materials.
 */
package net.veldenia.procedures;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no fields. Everything execute reads or changes lives in the player's data attachment, the
 * level's scoreboard or the player's open menu, so repeated calls carry their state only through
 * those.
 */
public class DuanjianguguFang2Procedure {
	/**
	 * Accepts any entity, but the menu, message and hand-back steps act only for a Player, and the
	 * slot checks see real items only while that player has a MenuAccessor menu open. The world
	 * argument is used only to resolve the generic damage type and the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu is the switch for a running process. Every outcome in this method that ends a run
		// sets it to false, and after that later calls stop at this test and change nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect is reapplied on each call with a 10-tick duration, so it stays on only
			// while calls keep coming and lapses soon after they stop. The two false flags make it
			// non-ambient and hide its particles. It is added only on the logical server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls made while a run is active, whatever the GuFang value, and is
				// cleared only when it is turned into a progress step below. The attachment is
				// fetched into _vars, the field is written on it, and markSyncDirty follows, as in
				// every write block of this method.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only the recipe stored as 632 in GuFang advances here. With any other value, a call
			// still refreshes the effect and raises lg_ke, but it never adds progress or ends the
			// run.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 632) {
				// Turns the call counter into progress: once lg_ke/20 reaches 1.5, the counter is
				// cleared and LianGuJinDu rises by one. If lg_ke holds a floating value, that
				// happens on its 30th count (30 / 20 = 1.5). Under integer division, 30 / 20 gives
				// 1, so the step waits for the 40th count (40 / 20 = 2). Either way, 100 steps
				// take at least 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Within this method, progress grows one step at a time. It therefore
						// passes through each of 20, 40, 50, 70 and 100 in turn, and the
						// exact-equality tests below see each of those values.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The final outcome is decided on the first call that sees progress at exactly
				// 100. The run's state is cleared first, so when the two stage scores are not both
				// 1, the run simply ends here with no product, penalty, message or returned
				// materials.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Clearing progress before the outcome means the stage and failure checks
						// later in this same call read LianGuJinDu as 0. None of them can fire on
						// the call that finishes the run, even though GuFang was 632 when the
						// enclosing test ran.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both stage objectives must hold 1 for this entity's score holder.
					// getEntityScore gives 0 when an objective is missing, so a run whose stages
					// never registered lands in neither branch below.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) == 1 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per point of liupai_liandao, plus
						// 0.01 per point of LianGuChengGongLv. For example, 200 and 10 give 0.4 +
						// 0.1 + 0.1 = 0.6, so a roll below 0.6 succeeds. Once the sum reaches 1,
						// every roll succeeds, because Math.random() returns values below 1.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. Slot writes on this branch happen only
							// while a MenuAccessor menu is open; the liupai_liandao reward, the
							// message and the flag resets apply either way.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DUAN_JIAN_GU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the menu's changed slot contents to the
								// client at once, instead of waiting for the next regular menu
								// update.
								_player.containerMenu.broadcastChanges();
							}
							// The isClientSide test keeps the line from being sent on a
							// client-side call. The false argument puts it in chat rather than the
							// action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 8 to liupai_liandao, which raises the chance
								// of later runs by 8 × 0.0005 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Clearing both stage scores lets the next run start with no stage
								// done. A missing objective is first created as a dummy integer
								// objective, named and titled with the same string, so set(0)
								// always has a target. The second block repeats this for the other
								// stage objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the kept materials in slots 10 to 17 are used up by
							// emptying them. The failure branch below hands them back first. Both
							// steps need the MenuAccessor menu to be open at this moment.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failure at progress 100 returns every kept stack before the slots
							// are cleared. Each of slots 10 to 17 is read, copied, given the count
							// that slot held, and passed to ItemHandlerHelper.giveItemToPlayer.
							// The same read, copy and give block repeats once per slot, 10 through
							// 17.
							if (entity instanceof Player _player) {
								// Returns the stack held in the given slot of the open
								// MenuAccessor menu, or ItemStack.EMPTY when the entity is not a
								// player or has another menu open. The caller copies the result,
								// so the slot's own stack object is never handed out.
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval.set(_menu.getSlots().get(sltid).getItem());
										return _retval.get();
									}
								}.getItemStack(10, entity)).copy();
								// getAmount reads the same slot's count, or 0 without a
								// MenuAccessor menu. The copy therefore ends up with exactly the
								// count the slot held.
								_setstack.setCount((new Object() {
									public int getAmount(int sltid) {
										AtomicInteger _retval = new AtomicInteger(0);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack _stk = _menu.getSlots().get(sltid).getItem();
											if (_stk != null)
												_retval.set(_stk.getCount());
										}
										return _retval.get();
									}
								}.getAmount(10)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval.set(_menu.getSlots().get(sltid).getItem());
										return _retval.get();
									}
								}.getItemStack(11, entity)).copy();
								_setstack.setCount((new Object() {
									public int getAmount(int sltid) {
										AtomicInteger _retval = new AtomicInteger(0);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack _stk = _menu.getSlots().get(sltid).getItem();
											if (_stk != null)
												_retval.set(_stk.getCount());
										}
										return _retval.get();
									}
								}.getAmount(11)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval.set(_menu.getSlots().get(sltid).getItem());
										return _retval.get();
									}
								}.getItemStack(12, entity)).copy();
								_setstack.setCount((new Object() {
									public int getAmount(int sltid) {
										AtomicInteger _retval = new AtomicInteger(0);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack _stk = _menu.getSlots().get(sltid).getItem();
											if (_stk != null)
												_retval.set(_stk.getCount());
										}
										return _retval.get();
									}
								}.getAmount(12)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval.set(_menu.getSlots().get(sltid).getItem());
										return _retval.get();
									}
								}.getItemStack(13, entity)).copy();
								_setstack.setCount((new Object() {
									public int getAmount(int sltid) {
										AtomicInteger _retval = new AtomicInteger(0);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack _stk = _menu.getSlots().get(sltid).getItem();
											if (_stk != null)
												_retval.set(_stk.getCount());
										}
										return _retval.get();
									}
								}.getAmount(13)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval.set(_menu.getSlots().get(sltid).getItem());
										return _retval.get();
									}
								}.getItemStack(14, entity)).copy();
								_setstack.setCount((new Object() {
									public int getAmount(int sltid) {
										AtomicInteger _retval = new AtomicInteger(0);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack _stk = _menu.getSlots().get(sltid).getItem();
											if (_stk != null)
												_retval.set(_stk.getCount());
										}
										return _retval.get();
									}
								}.getAmount(14)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval.set(_menu.getSlots().get(sltid).getItem());
										return _retval.get();
									}
								}.getItemStack(15, entity)).copy();
								_setstack.setCount((new Object() {
									public int getAmount(int sltid) {
										AtomicInteger _retval = new AtomicInteger(0);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack _stk = _menu.getSlots().get(sltid).getItem();
											if (_stk != null)
												_retval.set(_stk.getCount());
										}
										return _retval.get();
									}
								}.getAmount(15)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval.set(_menu.getSlots().get(sltid).getItem());
										return _retval.get();
									}
								}.getItemStack(16, entity)).copy();
								_setstack.setCount((new Object() {
									public int getAmount(int sltid) {
										AtomicInteger _retval = new AtomicInteger(0);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack _stk = _menu.getSlots().get(sltid).getItem();
											if (_stk != null)
												_retval.set(_stk.getCount());
										}
										return _retval.get();
									}
								}.getAmount(16)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval.set(_menu.getSlots().get(sltid).getItem());
										return _retval.get();
									}
								}.getItemStack(17, entity)).copy();
								_setstack.setCount((new Object() {
									public int getAmount(int sltid) {
										AtomicInteger _retval = new AtomicInteger(0);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack _stk = _menu.getSlots().get(sltid).getItem();
											if (_stk != null)
												_retval.set(_stk.getCount());
										}
										return _retval.get();
									}
								}.getAmount(17)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptying comes after all eight hand-backs. Done earlier, the reads
							// above would find empty slots and nothing would go back to the
							// player.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The penalty is zhuanshu × 10 damage of the generic damage type,
							// looked up through the world's registries with holderOrThrow. For
							// example, zhuanshu 3 gives 30 damage, and zhuanshu 0 gives none.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is overwritten from zuida_hunpo rather than reduced from
								// its current value, so the result ignores what hunpo was. For
								// example, zuida_hunpo 100 with zhuanshu 3 leaves hunpo at 70,
								// whether it was 100 or 20 before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both stage scores are cleared here as well, so a failed run
								// leaves no stage marked for the next run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				//  第一阶段完成判定
				if (!(getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40 && ((new Object() {
					// This is where the stage-one loadout test begins. It is weighed only while
					// this stage's score is not 1 and progress is from 20 to 40 inclusive. Each
					// slot is read through a throwaway object whose getItemStack returns that
					// slot's stack, or ItemStack.EMPTY without a MenuAccessor menu. Slots 0 to 2
					// must be empty, tested as item AIR with count 0.
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(0, entity)).getItem() == Blocks.AIR.asItem() && (new Object() {
					// getAmount yields 0 both for an empty slot and when no MenuAccessor menu is
					// open. An empty-slot requirement is therefore met even without the menu,
					// while the material requirements for slots 3 to 7 are not.
					public int getAmount(int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								_retval.set(_stk.getCount());
						}
						return _retval.get();
					}
				}.getAmount(0)) == 0 && ((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(1, entity)).getItem() == Blocks.AIR.asItem() && (new Object() {
					public int getAmount(int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								_retval.set(_stk.getCount());
						}
						return _retval.get();
					}
				}.getAmount(1)) == 0) && ((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(2, entity)).getItem() == Blocks.AIR.asItem() && (new Object() {
					public int getAmount(int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								_retval.set(_stk.getCount());
						}
						return _retval.get();
					}
				}.getAmount(2)) == 0) && ((new Object() {
					// Slot 3 must hold GUCAIYUANSHI in a stack of exactly 64. A stack of 63, or
					// any other count, fails the whole test, because every requirement is joined
					// with && and compared with ==.
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(3, entity)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && (new Object() {
					public int getAmount(int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								_retval.set(_stk.getCount());
						}
						return _retval.get();
					}
				}.getAmount(3)) == 64) && ((new Object() {
					// Slot 4 must hold exactly one JIAN_LIAO_GU. A stack of two fails just as an
					// empty slot does.
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(4, entity)).getItem() == VeldeniaModItems.JIAN_LIAO_GU.get() && (new Object() {
					public int getAmount(int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								_retval.set(_stk.getCount());
						}
						return _retval.get();
					}
				}.getAmount(4)) == 1) && ((new Object() {
					// Slot 5 must hold exactly five SANZHUANJIANQI.
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(5, entity)).getItem() == VeldeniaModItems.SANZHUANJIANQI.get() && (new Object() {
					public int getAmount(int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								_retval.set(_stk.getCount());
						}
						return _retval.get();
					}
				}.getAmount(5)) == 5) && ((new Object() {
					// Slot 6 must hold exactly ten anvils, compared against the anvil block's item
					// form.
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(6, entity)).getItem() == Blocks.ANVIL.asItem() && (new Object() {
					public int getAmount(int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								_retval.set(_stk.getCount());
						}
						return _retval.get();
					}
				}.getAmount(6)) == 10) && ((new Object() {
					// Slot 7 must hold another exact stack of 64 GUCAIYUANSHI, so the loadout
					// holds two full stacks of it, in slots 3 and 7.
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(7, entity)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && (new Object() {
					public int getAmount(int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								_retval.set(_stk.getCount());
						}
						return _retval.get();
					}
				}.getAmount(7)) == 64))) {
					{
						// Setting this score to 1 marks stage one as done. It stops this test from
						// matching again on later calls in the window, keeps the progress-40
						// failure check below from firing, and supplies one of the two scores the
						// outcome at 100 needs.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slot 3's stack is kept only if it carries ben_ming_gu or lian_gu_shi_bao_liu
					// at a nonzero level. Both enchantments are resolved with lookupOrThrow and
					// getOrThrow, so a missing registry entry throws rather than counting as
					// unenchanted.
					if (((new Object() {
						public ItemStack getItemStack(int sltid, Entity entity) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(3, entity)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							|| ((new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										_retval.set(_menu.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(3, entity)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										_retval.set(_menu.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(3, entity)).copy();
							_setstack.setCount((new Object() {
								public int getAmount(int sltid) {
									AtomicInteger _retval = new AtomicInteger(0);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										ItemStack _stk = _menu.getSlots().get(sltid).getItem();
										if (_stk != null)
											_retval.set(_stk.getCount());
									}
									return _retval.get();
								}
							}.getAmount(3)));
							// The keep target is the source slot plus 10, so slot 3 goes to slot
							// 13. The copy keeps the full count and replaces whatever slot 13
							// held.
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 4 is kept into slot 14 under the same two-enchantment rule.
					if (((new Object() {
						public ItemStack getItemStack(int sltid, Entity entity) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(4, entity)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							|| ((new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										_retval.set(_menu.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(4, entity)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										_retval.set(_menu.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(4, entity)).copy();
							_setstack.setCount((new Object() {
								public int getAmount(int sltid) {
									AtomicInteger _retval = new AtomicInteger(0);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										ItemStack _stk = _menu.getSlots().get(sltid).getItem();
										if (_stk != null)
											_retval.set(_stk.getCount());
									}
									return _retval.get();
								}
							}.getAmount(4)));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 5 is kept into slot 15 under the same rule.
					if (((new Object() {
						public ItemStack getItemStack(int sltid, Entity entity) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(5, entity)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							|| ((new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										_retval.set(_menu.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(5, entity)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										_retval.set(_menu.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(5, entity)).copy();
							_setstack.setCount((new Object() {
								public int getAmount(int sltid) {
									AtomicInteger _retval = new AtomicInteger(0);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										ItemStack _stk = _menu.getSlots().get(sltid).getItem();
										if (_stk != null)
											_retval.set(_stk.getCount());
									}
									return _retval.get();
								}
							}.getAmount(5)));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The anvils in slot 6 are kept into slot 16 when the stack carries either
					// enchantment. An unenchanted stack is gone once slot 6 is cleared below.
					if (((new Object() {
						public ItemStack getItemStack(int sltid, Entity entity) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(6, entity)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							|| ((new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										_retval.set(_menu.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(6, entity)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										_retval.set(_menu.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(6, entity)).copy();
							_setstack.setCount((new Object() {
								public int getAmount(int sltid) {
									AtomicInteger _retval = new AtomicInteger(0);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										ItemStack _stk = _menu.getSlots().get(sltid).getItem();
										if (_stk != null)
											_retval.set(_stk.getCount());
									}
									return _retval.get();
								}
							}.getAmount(6)));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 7 is kept into slot 17 under the same rule, which completes the mapping
					// of slots 3 to 7 onto 13 to 17.
					if (((new Object() {
						public ItemStack getItemStack(int sltid, Entity entity) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_retval.set(_menu.getSlots().get(sltid).getItem());
							return _retval.get();
						}
					}.getItemStack(7, entity)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							|| ((new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										_retval.set(_menu.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(7, entity)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? true : false)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										_retval.set(_menu.getSlots().get(sltid).getItem());
									return _retval.get();
								}
							}.getItemStack(7, entity)).copy();
							_setstack.setCount((new Object() {
								public int getAmount(int sltid) {
									AtomicInteger _retval = new AtomicInteger(0);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										ItemStack _stk = _menu.getSlots().get(sltid).getItem();
										if (_stk != null)
											_retval.set(_stk.getCount());
									}
									return _retval.get();
								}
							}.getAmount(7)));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Clearing slots 0 to 7 uses up the stage-one loadout. It must come after the
					// keep steps above, which copy from these same slots; otherwise the enchanted
					// stacks would be copied as empty.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				//  第二阶段完成判定 
				if (!(getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && (((new Object() {
					// Stage two is weighed while progress is from 50 to 70 inclusive and its own
					// score is not 1. Its loadout is the reverse of stage one: slots 0 to 2 each
					// need exactly 64 GUCAIYUANSHI, and slots 3 to 7 must be empty.
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(0, entity)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && (new Object() {
					public int getAmount(int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								_retval.set(_stk.getCount());
						}
						return _retval.get();
					}
				}.getAmount(0)) == 64) && ((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(1, entity)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && (new Object() {
					public int getAmount(int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								_retval.set(_stk.getCount());
						}
						return _retval.get();
					}
				}.getAmount(1)) == 64) && ((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(2, entity)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && (new Object() {
					public int getAmount(int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								_retval.set(_stk.getCount());
						}
						return _retval.get();
					}
				}.getAmount(2)) == 64) && ((new Object() {
					// Slots 3 to 7 must each read as AIR with count 0. Any leftover item, even a
					// single one, fails the test.
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(3, entity)).getItem() == Blocks.AIR.asItem() && (new Object() {
					public int getAmount(int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								_retval.set(_stk.getCount());
						}
						return _retval.get();
					}
				}.getAmount(3)) == 0) && ((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(4, entity)).getItem() == Blocks.AIR.asItem() && (new Object() {
					public int getAmount(int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								_retval.set(_stk.getCount());
						}
						return _retval.get();
					}
				}.getAmount(4)) == 0) && ((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(5, entity)).getItem() == Blocks.AIR.asItem() && (new Object() {
					public int getAmount(int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								_retval.set(_stk.getCount());
						}
						return _retval.get();
					}
				}.getAmount(5)) == 0) && ((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(6, entity)).getItem() == Blocks.AIR.asItem() && (new Object() {
					public int getAmount(int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								_retval.set(_stk.getCount());
						}
						return _retval.get();
					}
				}.getAmount(6)) == 0) && ((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_retval.set(_menu.getSlots().get(sltid).getItem());
						return _retval.get();
					}
				}.getItemStack(7, entity)).getItem() == Blocks.AIR.asItem() && (new Object() {
					public int getAmount(int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _stk = _menu.getSlots().get(sltid).getItem();
							if (_stk != null)
								_retval.set(_stk.getCount());
						}
						return _retval.get();
					}
				}.getAmount(7)) == 0))) {
					{
						// Marks stage two as done. This blocks the progress-70 failure check and
						// supplies the second score needed at 100.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// All three stacks of GUCAIYUANSHI are used up. No enchantment check is made
					// here, so nothing from this stage reaches slots 10 to 17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// 失败判定 第一阶段
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) == 1)) {
					// Stage one fails on the first call that sees progress at 40 with its score
					// not 1. The completion test above runs earlier in that same call and accepts
					// 40, so a correct loadout in place by then still passes and this block is
					// skipped.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// The kept stacks in slots 10 to 17 go back only while a MenuAccessor menu is
					// open. Without one, the damage, hunpo change, message and reset below still
					// apply.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each slot is copied, the copy is given to the player, and only then is
						// the slot emptied. The returned stack is the copy, so emptying the slot
						// does not affect what the player receives.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ending the run here also hands back the stacks kept in slots 10 to 17,
						// as the outcome at progress 100 does.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// 失败判定 第二阶段
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) == 1)) {
					// Stage two fails the same way, on the first call that sees progress at 70
					// with its score not 1. It applies the same damage, hunpo value and message as
					// the stage-one failure, and hands back anything stage one kept in slots 10 to
					// 17.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// After this reset LianGu is false, so later calls stop at the first gate
						// until LianGu is set true again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads this entity's score on the named objective, keyed by its scoreboard name, and returns
	 * 0 when the objective does not exist. When the objective exists but the holder has no score
	 * yet, getOrCreatePlayerScore adds one starting at 0, so the read can itself create an entry.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}
}
