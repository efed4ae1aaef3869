/*
 * Runs one step of a timed refining process for an entity whose player data has LianGu set, and is
 * meant to be called repeatedly. Each call refreshes a hidden effect and counts lg_ke up. When
 * GuFang is 390, each threshold of lg_ke adds one to LianGuJinDu. Between set progress values the
 * player must place exact items in slots 0-7 of an open MenuAccessor menu, and the scoreboard
 * objectives read by getEntityScore record that each addition was made. Reaching 100 rolls for
 * success; missing an addition window fails early. All progress lives in the synced
 * PLAYER_VARIABLES attachment, and all item moves go through the player's open menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import java.util.OptionalInt;

/**
 * Stateless holder. Every piece of state it touches is in the entity's PLAYER_VARIABLES data, the
 * world scoreboard or the player's open container menu, so separate calls share nothing except
 * through those.
 */
public class KongNianGuGuFang2Procedure {
	/**
	 * One call advances the process by one step. A single call can pass through several stages in
	 * order: counting, progress, the check at 100, the two addition windows and the two
	 * missed-window checks. Later stages read values that earlier stages in the same call may just
	 * have written.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call with nothing changed.
		if (entity == null)
			return;
		// Nothing runs unless LianGu is true. Every success or failure path sets it to false, so
		// after the process ends, later calls do nothing until something outside this method sets
		// it again.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts only 10 ticks with ambient and visible both false. It is refreshed
			// on each call, so it stays on only while calls keep coming and LianGu stays true. It
			// is applied only on the logical server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke goes up by one on every call where LianGu is true, even when GuFang is not
				// 390. markSyncDirty flags the changed data for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 390 drives the process below. Any other value still gets the effect and
			// the lg_ke count, but its progress never moves.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 390) {
				// every 30 ticks the refinement progress advances by one
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						// The test above compares lg_ke / 20 with 1.5. If lg_ke holds a fractional
						// type, it first passes at lg_ke = 30 (30 / 20 = 1.5). If it is an integer
						// type, the division truncates and the test first passes at 40 (40 / 20 =
						// 2). After that, lg_ke restarts from 0 and the count begins again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						// LianGuJinDu rises by exactly one per threshold. That is why the checks
						// below can test for equality at 40, 70 and 100 without skipping past
						// them.
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Finishing is tested with == 100. The missed-window checks at 40 and 70 end the
				// process before progress gets here, unless both additions were made in time.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// The state is cleared before the roll. Because progress is now 0, the
						// window and missed-window checks later in this same call cannot fire. If
						// either addition flag is not 1, this reset is the only thing that
						// happens: there is no product, no refund and no message.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// both mid-process material additions must have been done
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Math.random() returns a value in [0, 1), so this is the success chance:
						// 0.2 + liupai_liandao × 0.00025 + LianGuChengGongLv × 0.01. For example,
						// liupai_liandao 400 and LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4.
						// Any total of 1 or more always succeeds.
						if ((Math.random()) < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao
								* 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv) * 0.01)) {
							// The product goes into slot 9 only if the player has this mod's menu
							// open. While slot 9 still holds an earlier item, the product goes to
							// the player's inventory instead.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// A fresh stack of one KONG_NIAN_GU item is the only product. The
								// count is forced to 1 however the stack was built.
								ItemStack _setstack = new ItemStack((VeldeniaModItems.KONG_NIAN_GU.get())).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the changed slot contents of the open
								// menu to the client.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only from the server side, so it is not shown
							// twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70bc\u5236\u6210\u529f")), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20 to liupai_liandao. Through the formula
								// above, that raises later success chances by 20 × 0.00025 =
								// 0.005.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Resets the first addition flag to 0, so the next run must make
								// that addition again. The objective is created as a dummy integer
								// objective if it does not exist yet.
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u65991";
								final OptionalInt _value = OptionalInt.of(0);
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _obj = _sc.getObjective(_objName);
								if (_obj == null) {
									_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal((_objName)), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(_value.getAsInt());
							}
							{
								// Same as above for the second addition flag. Both flags must
								// return to 0; otherwise the window checks (which skip when a flag
								// is 1) would treat a new run as already supplied.
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u65992";
								final OptionalInt _value = OptionalInt.of(0);
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _obj = _sc.getObjective(_objName);
								if (_obj == null) {
									_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal((_objName)), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(_value.getAsInt());
							}
							// On success the items kept aside in slots 10-17 are used up. They are
							// emptied with no refund, unlike the failure branch.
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
							// on failure the preserved items in slots 10-17 are handed back
							if (entity instanceof Player _player) {
								// Refunds a copy of slot 10 with its current count. If the open
								// menu is not a MenuAccessor, the copied stack is EMPTY and the
								// count is 0. Slots 11-17 follow the same pattern.
								ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu ? _plMenu.getSlots().get(10).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu ? _plMenu.getSlots().get(11).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu ? _plMenu.getSlots().get(12).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu ? _plMenu.getSlots().get(13).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu ? _plMenu.getSlots().get(14).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu ? _plMenu.getSlots().get(15).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu ? _plMenu.getSlots().get(16).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu ? _plMenu.getSlots().get(17).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight refunds have been built
							// from them. Clearing first would refund nothing, and not clearing
							// would leave the items to be refunded or used again.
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
							// Failure at 100 deals generic damage of zhuanshu × 1000, cast to
							// float. For example, zhuanshu 2 gives 2000.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value. For example, zuida_hunpo 100 and zhuanshu 2 give 80,
								// whatever hunpo was before.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
							{
								// Both addition flags are reset on failure too, so the next run
								// starts with neither addition made.
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u65991";
								final OptionalInt _value = OptionalInt.of(0);
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _obj = _sc.getObjective(_objName);
								if (_obj == null) {
									_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal((_objName)), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(_value.getAsInt());
							}
							{
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u65992";
								final OptionalInt _value = OptionalInt.of(0);
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _obj = _sc.getObjective(_objName);
								if (_obj == null) {
									_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal((_objName)), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(_value.getAsInt());
							}
						}
					}
				}
				// first mid-process addition: books and paper plus the snake-shape Gu, between progress 20 and 40
				if (getEntityScore("中途加材料1", entity) != 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(0).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 0) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(1).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 1) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(2).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 2) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
										.getItem() == Items.BOOK
										&& getAmountInGUISlot(entity, 3) == 10)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
										.getItem() == Items.PAPER
										&& getAmountInGUISlot(entity, 4) == 10)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
										.getItem() == (VeldeniaModItems.SANZHUANSHEXINGGU.get())
										&& getAmountInGUISlot(entity, 5) == 1)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
										.getItem() == Items.PAPER
										&& getAmountInGUISlot(entity, 6) == 10)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
										.getItem() == Items.BOOK
										&& getAmountInGUISlot(entity, 7) == 10)))) {
					{
						// Setting the flag to 1 makes the != 1 guard above skip this window for
						// the rest of the run. It also satisfies both the missed-window check at
						// 40 and the success requirement at 100. The guard requires that slots 0-2
						// be empty, that slots 3 and 7 each hold 10 books and slots 4 and 6 each
						// hold 10 paper, and that slot 5 hold exactly one SANZHUANSHEXINGGU. Empty
						// slots pass because their item compares equal to the air item.
						final String _objName = "\u4e2d\u9014\u52a0\u6750\u65991";
						final OptionalInt _value = OptionalInt.of(1);
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _obj = _sc.getObjective(_objName);
						if (_obj == null) {
							_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal((_objName)), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(_value.getAsInt());
					}
					// items carrying a protecting enchantment are kept aside in slots 13-17
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						// The slot 3 stack is kept if it carries either the veldenia:ben_ming_gu
						// or the veldenia:lian_gu_shi_bao_liu enchantment at any level. getOrThrow
						// throws if either key is missing from the enchantment registry. The copy
						// overwrites whatever slot 13 held.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu ? _plMenu.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 4. A kept copy goes to slot 14.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu ? _plMenu.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 5. A kept copy goes to slot 15.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu ? _plMenu.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 6. A kept copy goes to slot 16.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu ? _plMenu.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 7. A kept copy goes to slot 17. Slots 3-7 map to 13-17 in
					// order, and no step here writes slots 10-12.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plMenu ? _plMenu.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The supplied materials in slots 0-7 are used up. This must come after the
					// copies above, or the enchanted items would already be gone when they are
					// read.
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
				// second mid-process addition: three full stacks of Gu material stone, between progress 50 and 70
				if (getEntityScore("中途加材料2", entity) != 1
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(0).getItem()
										: ItemStack.EMPTY)
										.getItem() == (VeldeniaModItems.GUCAIYUANSHI.get())
										&& getAmountInGUISlot(entity, 0) == 64)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(1).getItem()
										: ItemStack.EMPTY)
										.getItem() == (VeldeniaModItems.GUCAIYUANSHI.get())
										&& getAmountInGUISlot(entity, 1) == 64)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(2).getItem()
										: ItemStack.EMPTY)
										.getItem() == (VeldeniaModItems.GUCAIYUANSHI.get())
										&& getAmountInGUISlot(entity, 2) == 64)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 3) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 4) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 6) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre ? _mre.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0)))) {
					{
						// Marks the second addition as made. It requires slots 0-2 to each hold
						// exactly 64 GUCAIYUANSHI and slots 3-7 to be empty. No enchantment check
						// is made, so nothing is kept aside here.
						final String _objName = "\u4e2d\u9014\u52a0\u6750\u65992";
						final OptionalInt _value = OptionalInt.of(1);
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _obj = _sc.getObjective(_objName);
						if (_obj == null) {
							_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal((_objName)), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(_value.getAsInt());
					}
					// The three stacks in slots 0-2 are used up. Slots 3-7 were already empty for
					// the check to pass.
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
				// missed the first addition window: refinement fails
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// This runs after the first window's check in the same call. An addition made
					// at progress 40 still counts, and only a missing flag at exactly 40 fails the
					// run. Damage here is zhuanshu × 10, far smaller than the × 1000 used at 100.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// As at the check at 100: hunpo becomes zuida_hunpo minus zhuanshu × 10.
						// For example, 100 and 3 give 70.
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
						_vars.markSyncDirty();
					}
					// Server-side only, like the other messages.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
					// The kept items in slots 10-17 are returned. This happens only while the menu
					// is open; otherwise those slots are left untouched.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							// Each slot is copied with its own count, handed to the player, and
							// then emptied. This order stops an item from being both returned and
							// left in the slot.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Sets this player's score on the objective with this name to 0, creating
						// a dummy objective of that name first if it is missing.
						final String _objName = "\u4e2d\u9014\u52a0\u6750\u6599";
						final OptionalInt _value = OptionalInt.of(0);
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _obj = _sc.getObjective(_objName);
						if (_obj == null) {
							_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal((_objName)), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(_value.getAsInt());
					}
					{
						// Ends the run. With LianGu false, later calls stop at the first check.
						// With progress 0, the check at 70 below does not fire in this same call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// missed the second addition window: refinement fails
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// The second-window counterpart of the check at 40. It runs after the second
					// addition check, so an addition made at progress 70 still saves the run.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Same hunpo rule: reset to zuida_hunpo minus zhuanshu × 10.
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
					// Returns slots 10-17 exactly as the first missed window does, then syncs the
					// menu.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Sets this player's score on the objective with this name to 0, creating
						// a dummy objective of that name if absent.
						final String _objName = "\u4e2d\u9014\u52a0\u6750\u6599";
						final OptionalInt _value = OptionalInt.of(0);
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _obj = _sc.getObjective(_objName);
						if (_obj == null) {
							_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal((_objName)), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(_value.getAsInt());
					}
					{
						// Clears the run state so later calls do nothing until LianGu is set
						// again.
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
	 * Returns 0 when the objective does not exist, so an addition counts as not made until a flag
	 * has been written. Reading through getOrCreatePlayerScore adds a score entry for the entity's
	 * scoreboard name if there was none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 for non-players, for any other open menu and for a null stack, which makes the
	 * window checks above fail unless the menu is open.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mre) {
			ItemStack _stk = _mre.getSlots().get(sltid).getItem();
			return _stk != null ? _stk.getCount() : 0;
		}
		return 0;
	}
}
