/*
 * Advances one refinement run per call while the player's LianGu flag is set and GuFang equals
 * 271, counting calls in lg_ke and turning them into progress steps in LianGuJinDu. While progress
 * is between 50 and 70, an exact set of extra materials in the open menu is accepted once: a
 * scoreboard score is set to 1, and enchanted inputs are copied into slots 12-17. At progress 100
 * with that score at 1, a random roll either puts the product in slot 9 or returns slots 10-17,
 * damages the player and resets hunpo. Reaching 70 without the score fails early in the same way.
 * State is kept in the PLAYER_VARIABLES attachment, the scoreboard and the menu slots, which the
 * two private helpers read.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Stateless holder for one static entry point and two lookups; it keeps no fields, so every value
 * it uses comes from the entity, its level or its open container menu.
 */
public class ErzhuanenianguwanchengProcedure {
	/**
	 * Does one step of work per call, so the caller decides the pace; progress only moves as often
	 * as this method runs. Steps later in the body read values written earlier in the same call,
	 * so their order matters.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every branch below is gated on LianGu, so clearing it (done on success, failure and
		// early failure) stops all further work until something sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The 10-tick effect with ambient and visible both false is re-applied each call, so
			// it only lasts while calls keep coming; the client side is skipped so the effect is
			// only added on the server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// Counts calls since the last progress step; the counter is reset below whenever a
				// step is taken.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 271 is handled here; any other value still counts lg_ke above but never
			// turns it into progress.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 271) {
				// The threshold depends on the declared type of lg_ke. If it is floating-point, 30
				// calls give 30 / 20 = 1.5. If it is an integer, 20 to 39 calls give 1 under
				// integer division, so 40 calls are needed to reach 2. Either way, progress moves
				// one step per threshold and lg_ke restarts from 0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Resetting lg_ke and bumping LianGuJinDu in the same write keeps the two
						// counters consistent; markSyncDirty follows every attachment write in
						// this file.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress rises by exactly one per step, so the equality test is reached once per
				// run, on the step that lands on 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run state is cleared before any outcome is decided, so neither
						// branch below can fire twice for the same run even if later steps throw.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The success/failure roll only happens when this score is 1; the score is set
					// to 1 by the mid-way acceptance block further down.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Math.random() returns values in [0, 1), so the chance is 0.8 plus
						// bonuses. For example, liupai_liandao 50 and LianGuChengGongLv 5 give 0.8
						// + 0.1 + 0.05 = 0.95. Any total of 1 or more always succeeds.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Slot 0 is consumed only when its item carries the ben_ming_gu
							// enchantment. A non-player entity or a different menu yields
							// ItemStack.EMPTY, whose level is 0. getOrThrow throws if that
							// enchantment key is not in the registry.
							if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
									? _menu2.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)) {
								// Clearing slot 0 and broadcasting pushes the removal to the
								// client straight away, before the product is placed.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack5 = new ItemStack(VeldeniaModItems.ERZHUANENIANGU.get()).copy();
								// A single product item is made on each success, whatever counts
								// the inputs had.
								_setstack5.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack5);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack5);
								_player.containerMenu.broadcastChanges();
							}
							// The message goes to chat rather than the action bar because the
							// second argument is false, and it is only sent from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(

										Component.literal("\u70BC\u5236\u6210\u529F")

								, false);
							{
								// Each success raises liupai_liandao by 2, which adds 0.004 to the
								// success chance of later runs through the formula above.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Resets the player's score on this dummy objective to 0 and first
								// creates the objective if it is absent, so the next run starts
								// without the mid-way acceptance.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY,
											Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// The score is keyed by the entity's scoreboard name, which
								// matches how getEntityScore reads scores.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stored items in slots 10-17 are discarded, not
							// returned, because the product replaces them.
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
							// Failed refinement: return the stored materials from slots 10-17 to the player
							if (entity instanceof Player _player) {
								// Copies the stack so the refunded item stays separate from the
								// slot contents, which are wiped afterwards.
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu16
										? _menu16.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// Sets the refund count from the live slot count; a non-player or
								// other menu gives 0 here.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu19
										? _menu19.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu22
										? _menu22.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu25
										? _menu25.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28
										? _menu28.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31
										? _menu31.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu34
										? _menu34.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu37
										? _menu37.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Runs only after all eight refunds above, so each refund reads its
							// slot before it is emptied.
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
							// Failure damage is zhuanshu × 10 from a generic source; for example,
							// zhuanshu 3 deals 30 damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set, not reduced: it becomes zuida_hunpo minus the same
								// penalty. For example, zuida_hunpo 100 and zhuanshu 3 give 70,
								// whatever hunpo was before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// Same chat-message pattern as the success branch, with its own text.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(

										Component.literal("\u70BC\u5236\u5931\u8D25")

								, false);
							{
								// Resets the score on failure as well, so a later run must re-add
								// its mid-way materials.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY,
											Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Mid-way materials are accepted while progress is between 50 and 70
				if ((getEntityScore("中途加材料", entity) != 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu53
								? _menu53.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
								&& (getAmountInGUISlot(entity, 3) == 64)
								&& ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56
										? _menu56.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == Items.PAPER)
										&& (getAmountInGUISlot(entity, 4) == 10))))
						&& ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59
								? _menu59.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.LIU_SHEN_CAO.get().asItem()) && (getAmountInGUISlot(entity, 5) == 10)))
						&& ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu62
								? _menu62.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu62
								? _menu62.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 7) == 0))) ? 1 : 0) == 1) {
					{
						// Marks acceptance first, so the failure check at 70 later in this same
						// call already sees a score of 1.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slot 2 is not part of the material test above; it is moved only when it
					// carries either enchantment. In that case it goes to slot 12 with its full
					// count, and slot 2 is then emptied.
					if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66
							? _menu66.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
							|| ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68
									? _menu68.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack72 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu71
									? _menu71.getSlots().get(2).getItem()
									: ItemStack.EMPTY).copy();
							_setstack72.setCount(getAmountInGUISlot(entity, 2));
							// set replaces whatever slot 12 held; the earlier contents are not
							// returned.
							_menu.getSlots().get(12).set(_setstack72);
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The same move is repeated for slots 3 to 7, each going to slot 10 higher.
					// Unlike slot 2, these source slots are emptied all together at the end,
					// whether or not anything was copied.
					if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73
							? _menu73.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
							|| ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75
									? _menu75.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack79 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu78
									? _menu78.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							_setstack79.setCount(getAmountInGUISlot(entity, 3));
							// Only the copy is written here; slot 3 itself is cleared in the final
							// block.
							_menu.getSlots().get(13).set(_setstack79);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80
							? _menu80.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
							|| ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu82
									? _menu82.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack86 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu85
									? _menu85.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							_setstack86.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack86);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu87
							? _menu87.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
							|| ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu89
									? _menu89.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack93 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu92
									? _menu92.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							_setstack93.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack93);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu94
							? _menu94.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
							|| ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu96
									? _menu96.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack100 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu99
									? _menu99.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							_setstack100.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack100);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu101
							? _menu101.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
							|| ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu103
									? _menu103.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack107 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu106
									? _menu106.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							_setstack107.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack107);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Consumes the accepted materials by emptying slots 3-7, including any that
					// were not copied into storage.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Reaching 70 without the mid-way materials fails the refinement
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) && getEntityScore("中途加材料", entity) != 1) {
					// Progress rises by one step at a time, so this test runs on the single step
					// that reaches 70. Acceptance earlier in the same call prevents it. The
					// penalty matches the roll failure: zhuanshu × 10 damage, and hunpo is set to
					// zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(

								Component.literal("\u70BC\u5236\u5931\u8D25")

						, false);
					// Returns slots 10-17 in a loop with the same effect as the roll-failure
					// refunds: each slot's stack is copied with its count, given to the player,
					// and the slot is then emptied.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the score to 0 so the next run starts with no accepted materials.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run the same way the progress-100 branch does, so calls stop
						// advancing until LianGu is set again.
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
	 * Looks up the named objective on the entity's level scoreboard and returns the entity's score
	 * on it.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardobjective = _scoreboard.getObjective(score);
		// getOrCreatePlayerScore adds an entry if the holder has none, so a first read still
		// returns a number instead of failing.
		if (_scoreboardobjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardobjective).get();
		// A missing objective counts as 0, so a score test of 1 is false until the objective
		// exists and has been set.
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu, used wherever the code
	 * needs an exact count.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Any entity that is not a player, or a player whose open menu is not a MenuAccessor,
		// falls through to 0.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		// 0 stands for both "no usable menu" and "empty slot", so callers cannot tell the two
		// apart.
		return 0;
	}
}
