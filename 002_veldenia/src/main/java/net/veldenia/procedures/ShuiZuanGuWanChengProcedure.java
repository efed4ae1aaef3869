/*
 * Runs one step of a player's LianGu run when GuFang is 36, and at set values of the progress
 * counter LianGuJinDu it rolls for a product, accepts materials added midway, or fails the run.
 * Most run state lives in the player's PLAYER_VARIABLES attachment. The one exception is the
 * midway flag, which is a per-player score in the 中途加材料 scoreboard objective. Item work goes
 * through the slots of the player's open container when it is a VeldeniaModMenus.MenuAccessor:
 * inputs in 0 to 7, output in 9 and held materials in 10 to 17. Each call adds one to lg_ke, then
 * checks 100, the midway window and 70 in that order, so one call can pass more than one check.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own; every value it uses is read fresh from the entity, its level's
 * scoreboard or its open menu.
 */
public class ShuiZuanGuWanChengProcedure {
	/**
	 * Returns at once for a null entity and does nothing more unless LianGu is true. Each block
	 * re-reads PLAYER_VARIABLES rather than caching it, so later checks see what earlier blocks
	 * wrote in the same call. For example, a reset at 100 leaves LianGuJinDu at 0, so the midway
	 * test (50 to 70) and the 70 test below both fail on that call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu switches the run on. It is cleared whenever progress reaches 100 and by the 70
		// failure, so afterwards only the effect and counters above are skipped until something
		// sets it again.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == true) {
			// The effect lasts 10 ticks with amplifier 0 and is not visible, so it stays on only
			// while this method keeps being called. It is added only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls while LianGu is on, whatever GuFang holds, and it is the
				// clock that drives progress below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// The rest runs only when GuFang equals 36; with any other value a call only refreshes
			// the effect and adds to lg_ke.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang) == 36) {
				// Progress rises by one each time lg_ke divided by 20 reaches 1.5. With a
				// floating-point field this first holds at 30. With an integer field the division
				// truncates, so 30 to 39 give 1 and it first holds at 40.
				if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// lg_ke restarts at 0 after each step, so any count past the threshold is
						// dropped rather than carried into the next step.
						_vars.lg_ke = 0;
						// Progress only ever moves up by one here, so the exact tests for 100 and
						// 70 below are each met on a single call.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The run state is cleared before the midway score is read, so reaching 100 always
				// ends the run. If the score is not 1 at that point, nothing is produced, refunded
				// or shown.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// A score of 1 means the midway materials were accepted. A missing objective
					// reads as 0 through getEntityScore.
					if (getEntityScore("中途加材料", (entity)) == 1) {
						// The chance of success is 0.8 plus 0.002 per liupai_liandao point plus
						// 0.01 per LianGuChengGongLv point. Example: liupai_liandao 10 and
						// LianGuChengGongLv 5 give 0.8 + 0.02 + 0.05 = 0.87. Once the sum reaches
						// 1 the roll always passes, since Math.random() stays below 1.
						if (Math.random() < 0.8 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao) * 0.002
								+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv) * 0.01) {
							// Slot 0 is emptied on success only when its stack carries the
							// ben_ming_gu enchantment; otherwise its item stays. A stack without
							// the enchantment reads 0, but the registry lookup uses getOrThrow, so
							// an id missing from the enchantment registry throws instead.
							if (((new Object() {
								public int getEnchantmentLevel(ItemStack stack, String enchantment) {
									var enchants = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
									var enchantHolder = enchants.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse(enchantment)));
									return stack.getEnchantmentLevel(enchantHolder);
								}
							}.getEnchantmentLevel(

									((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											? ((_menu.getSlots().get(0)).getItem())
											: ItemStack.EMPTY)

									, "veldenia:ben_ming_gu")) != 0)) {
								// Slot 0 is consumed before the product is placed, and only while
								// the player still has a MenuAccessor menu open.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}

							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. If the menu is closed at this
								// moment, no output is placed, but the run state above is already
								// reset.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_ZUAN_GU.get()).copy();
								// The count is set to 1 explicitly, so exactly one product is
								// handed out per success.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}

							// The message is sent only on the server side, so calls on the client
							// show nothing.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 2 to liupai_liandao, which raises the chance
								// of later rolls by 2 × 0.002 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// The midway score is set back to 0 so the next run starts without
								// it. If the objective does not exist yet, it is first created as
								// a dummy integer objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the held materials in slots 10 to 17 are consumed: they
							// are cleared without being given back.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
							// A single broadcastChanges after the eight clears sends all the slot
							// updates to the client.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
						} else {
							// refining failed: hand the added materials back to the player
							if (entity instanceof Player _player) {
								// Each held stack is copied, given the count read from its slot,
								// and handed to the player. When the menu is not a MenuAccessor,
								// the copy is the empty stack and its count is 0.
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(10)).getItem()) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(11)).getItem()) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(12)).getItem()) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(13)).getItem()) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(14)).getItem()) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(15)).getItem()) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(16)).getItem()) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(17)).getItem()) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The clears come after all eight refunds because the refund reads the
							// stacks from these slots; clearing first would hand back empty
							// stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();

							// A failed roll costs zhuanshu × 10 generic damage and sets hunpo to
							// zuida_hunpo minus the same amount. Example: zhuanshu 3 deals 30
							// damage and leaves hunpo at zuida_hunpo − 30, whatever hunpo held
							// before.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The midway score is cleared on failure too, so a later run has
								// to add its materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// materials added midway (progress 50 to 70) are moved into slots 12-17
				if (getEntityScore("中途加材料", (entity)) != 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(3)).getItem()) : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 20
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(4)).getItem())
										: ItemStack.EMPTY)).getItem() == Items.WATER_BUCKET
								&& getAmountInGUISlot(entity, 4) == 1) == true) {
					{
						// The test above needs exact counts: 20 GUCAIYUANSHI in slot 3 and one
						// water bucket in slot 4, so 19 or 21 do not pass. The score is set to 1
						// first, so this block passes only once per run. The 70 check later in the
						// same call then already sees the materials as added.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slot 2 moves to slot 12 only when its stack has either the ben_ming_gu or
					// the lian_gu_shi_bao_liu enchantment. The same test, with the same getOrThrow
					// lookup, repeats for slots 3 to 7, each into the held slot ten above it.
					if (((new Object() {
						public int getEnchantmentLevel(ItemStack stack, String enchantment) {
							var enchants = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
							var enchantHolder = enchants.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
							return stack.getEnchantmentLevel(enchantHolder);
						}
					}.getEnchantmentLevel(

							(entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(2)).getItem()) : ItemStack.EMPTY

							, "veldenia:ben_ming_gu")) != 0 || ((new Object() {
								public int getEnchantmentLevel(ItemStack stack, String enchantment) {
									var enchants = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
									var enchantHolder = enchants.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
									return stack.getEnchantmentLevel(enchantHolder);
								}
							}.getEnchantmentLevel(

									(entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(2)).getItem())
											: ItemStack.EMPTY

									, "veldenia:lian_gu_shi_bao_liu")) != 0))) {
						// The move needs the player with a MenuAccessor menu open; the inner
						// _slotMenu pattern re-reads that same menu to fetch the stack.
						if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? ((_slotMenu.getSlots().get(2)).getItem()) : ItemStack.EMPTY)
									.copy();
							// The count is taken from the slot, so the whole stack is moved rather
							// than a single item.
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_menu.getSlots().get(12).set(_setstack);
							// Slot 2 is cleared right after the copy, so the stack ends up in only
							// one slot.
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}

					}
					// Slot 3 has already passed the outer test as 20 GUCAIYUANSHI, so its copy
					// into slot 13 happens only if that stack is also enchanted.
					if (((new Object() {
						public int getEnchantmentLevel(ItemStack stack, String enchantment) {
							var enchants = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
							var enchantHolder = enchants.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
							return stack.getEnchantmentLevel(enchantHolder);
						}
					}.getEnchantmentLevel(

							((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(3)).getItem()) : ItemStack.EMPTY)

							, "veldenia:ben_ming_gu")) != 0 || ((new Object() {
								public int getEnchantmentLevel(ItemStack stack, String enchantment) {
									var enchants = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
									var enchantHolder = enchants.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
									return stack.getEnchantmentLevel(enchantHolder);
								}
							}.getEnchantmentLevel(

									((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(3)).getItem())
											: ItemStack.EMPTY)

									, "veldenia:lian_gu_shi_bao_liu")) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? ((_slotMenu.getSlots().get(3)).getItem())
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 4 holds the water bucket checked above; it is copied into slot 14 only
					// if it also carries one of the two enchantments.
					if (((new Object() {
						public int getEnchantmentLevel(ItemStack stack, String enchantment) {
							var enchants = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
							var enchantHolder = enchants.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
							return stack.getEnchantmentLevel(enchantHolder);
						}
					}.getEnchantmentLevel(

							((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(4)).getItem()) : ItemStack.EMPTY)

							, "veldenia:ben_ming_gu")) != 0 || ((new Object() {
								public int getEnchantmentLevel(ItemStack stack, String enchantment) {
									var enchants = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
									var enchantHolder = enchants.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
									return stack.getEnchantmentLevel(enchantHolder);
								}
							}.getEnchantmentLevel(

									((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(4)).getItem())
											: ItemStack.EMPTY)

									, "veldenia:lian_gu_shi_bao_liu")) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? ((_slotMenu.getSlots().get(4)).getItem())
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}

					}
					// Slots 5 to 7 are not part of the outer test, so they may hold anything. An
					// empty or unenchanted stack there is left in place and its held slot keeps
					// what it had.
					if (((new Object() {
						public int getEnchantmentLevel(ItemStack stack, String enchantment) {
							var enchants = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
							var enchantHolder = enchants.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
							return stack.getEnchantmentLevel(enchantHolder);
						}
					}.getEnchantmentLevel(

							((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(5)).getItem()) : ItemStack.EMPTY)

							, "veldenia:ben_ming_gu")) != 0 || ((new Object() {
								public int getEnchantmentLevel(ItemStack stack, String enchantment) {
									var enchants = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
									var enchantHolder = enchants.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
									return stack.getEnchantmentLevel(enchantHolder);
								}
							}.getEnchantmentLevel(

									((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(5)).getItem())
											: ItemStack.EMPTY)

									, "veldenia:lian_gu_shi_bao_liu")) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? ((_slotMenu.getSlots().get(5)).getItem())
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((new Object() {
						public int getEnchantmentLevel(ItemStack stack, String enchantment) {
							var enchants = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
							var enchantHolder = enchants.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
							return stack.getEnchantmentLevel(enchantHolder);
						}
					}.getEnchantmentLevel(

							((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(6)).getItem()) : ItemStack.EMPTY)

							, "veldenia:ben_ming_gu")) != 0 || ((new Object() {
								public int getEnchantmentLevel(ItemStack stack, String enchantment) {
									var enchants = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
									var enchantHolder = enchants.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
									return stack.getEnchantmentLevel(enchantHolder);
								}
							}.getEnchantmentLevel(

									((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(6)).getItem())
											: ItemStack.EMPTY)

									, "veldenia:lian_gu_shi_bao_liu")) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? ((_slotMenu.getSlots().get(6)).getItem())
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((new Object() {
						public int getEnchantmentLevel(ItemStack stack, String enchantment) {
							var enchants = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
							var enchantHolder = enchants.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
							return stack.getEnchantmentLevel(enchantHolder);
						}
					}.getEnchantmentLevel(

							((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(7)).getItem()) : ItemStack.EMPTY)

							, "veldenia:ben_ming_gu")) != 0 || ((new Object() {
								public int getEnchantmentLevel(ItemStack stack, String enchantment) {
									var enchants = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
									var enchantHolder = enchants.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment)));
									return stack.getEnchantmentLevel(enchantHolder);
								}
							}.getEnchantmentLevel(

									((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? ((_menu.getSlots().get(7)).getItem())
											: ItemStack.EMPTY)

									, "veldenia:lian_gu_shi_bao_liu")) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) ? ((_slotMenu.getSlots().get(7)).getItem())
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 3 and 4 are always emptied once the check passes, whether or not they
					// were copied. Slots 2 and 5 to 7 are emptied above only
					// when moved.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
					// One broadcastChanges sends the clears of slots 3 and 4 to the client.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)

						_player.containerMenu.broadcastChanges();

				}
				// The failure is reached only if progress hits 70 without the midway score. It
				// applies the same damage and hunpo rule as a failed roll, and likewise the
				// stacks kept in slots 10–17 go back to the player. It resets progress, so it
				// fires once per run.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) == 70 && getEntityScore("中途加材料", (entity)) != 1) {
					// This test comes after the midway block. If materials are accepted on the
					// very call that reaches 70, the score is already 1 and this branch is
					// skipped.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each stack is given back as a full copy with its count, and its slot is
					// cleared in the same pass, from slot 10 up to 17. If the menu is not a
					// MenuAccessor, nothing is refunded and the held stacks stay where they are.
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
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// LianGu is set to false and GuFang to 0, so from the next call on the run
						// does nothing until something sets them again.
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
	 * Reads the entity's score in the named objective, keyed by its scoreboard name, and returns 0
	 * when the objective does not exist. If the objective exists but has no entry for the entity,
	 * getOrCreatePlayerScore adds one, so a plain read can create an entry holding 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player, the open menu is another type, or the stack is
	 * null. An empty stack also gives 0 through getCount.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack itemstack = (_menu.getSlots().get(sltid)).getItem();
			if (itemstack != null)
				return itemstack.getCount();
		}
		return 0;
	}
}
